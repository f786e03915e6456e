/*
 * Checks that CommandController keeps one command per type: a later insertOrReplaceList with an
 * existing type replaces its command, other types keep theirs, and an unknown type yields an
 * object whose command is null.
 */
package com.zalroria.pay.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.zalroria.pay.greendao.CommandData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/**
 * A plain Application is used, so the app's own application class is not started.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommandControllerTest {

    @Test
    public void commandsAreStoredByTypeAndReplaced() {
        CommandController controller = CommandController.getInstance(RuntimeEnvironment.getApplication());
        controller.insertOrReplaceList(Arrays.asList(new CommandData("connect", "AAAA0100"), new CommandData("drive", "AAAA0200")));
        controller.insertOrReplaceList(Collections.singletonList(new CommandData("drive", "AAAA0201")));

        assertEquals("AAAA0100", controller.getCommandByType("connect").getCommand());
        assertEquals("AAAA0201", controller.getCommandByType("drive").getCommand());
        // getCommandByType returns an object even for an unknown type; only its command is null.
        assertNull(controller.getCommandByType("test").getCommand());
    }
}
