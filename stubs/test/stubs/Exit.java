// The app's System.exit under Robolectric, which runs in the test's JVM: stopped by a SecurityManager (Java 17) and
// thrown as this exception, so that the run goes on and sees the status.
package stubs;

import java.security.Permission;
import java.util.concurrent.Callable;

public final class Exit extends SecurityException {
    public final int status;

    private Exit(int status) {
        super("System.exit(" + status + ")");
        this.status = status;
    }

    /** Runs the action; a System.exit it calls is stopped and thrown as Exit. */
    public static void stopped(Callable<?> action) throws Exception {
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new Exit(status);
            }
        });
        try {
            action.call();
        } finally {
            System.setSecurityManager(previous);
        }
    }
}
