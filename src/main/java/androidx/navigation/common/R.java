package androidx.navigation.common;

public final class R {
  private R() {}

  public static final class attr {
    public static int action = 2130968611;

    public static int argType = 2130968677;

    public static int destination = 2130969029;

    public static int enterAnim = 2130969089;

    public static int exitAnim = 2130969101;

    public static int launchSingleTop = 2130969333;

    public static int mimeType = 2130969547;

    public static int nullable = 2130969631;

    public static int popEnterAnim = 2130969702;

    public static int popExitAnim = 2130969703;

    public static int popUpTo = 2130969704;

    public static int popUpToInclusive = 2130969705;

    public static int popUpToSaveState = 2130969706;

    public static int restoreState = 2130969747;

    public static int route = 2130969753;

    public static int startDestination = 2130969892;

    public static int uri = 2130970140;

    private attr() {}
  }

  public static final class styleable {
    public static int NavAction_android_id = 0;

    public static int NavAction_destination = 1;

    public static int NavAction_enterAnim = 2;

    public static int NavAction_exitAnim = 3;

    public static int NavAction_launchSingleTop = 4;

    public static int NavAction_popEnterAnim = 5;

    public static int NavAction_popExitAnim = 6;

    public static int NavAction_popUpTo = 7;

    public static int NavAction_popUpToInclusive = 8;

    public static int NavAction_popUpToSaveState = 9;

    public static int NavAction_restoreState = 10;

    public static int NavArgument_android_defaultValue = 1;

    public static int NavArgument_android_name = 0;

    public static int NavArgument_argType = 2;

    public static int NavArgument_nullable = 3;

    public static int NavDeepLink_action = 1;

    public static int NavDeepLink_android_autoVerify = 0;

    public static int NavDeepLink_mimeType = 2;

    public static int NavDeepLink_uri = 3;

    public static int NavGraphNavigator_startDestination = 0;

    public static int Navigator_android_id = 1;

    public static int Navigator_android_label = 0;

    public static int Navigator_route = 2;

    public static int[] NavAction = {
        16842960,
      2130969029,
      2130969089,
      2130969101,
      2130969333,
      2130969702,
      2130969703,
      2130969704,
      2130969705,
      2130969706,
      2130969747    };

    public static int[] NavArgument = {
        16842755,
      16843245,
      2130968677,
      2130969631    };

    public static int[] NavDeepLink = {
        16844014,
      2130968611,
      2130969547,
      2130970140    };

    public static int[] NavGraphNavigator = {
        2130969892    };

    public static int[] Navigator = {
        16842753,
      16842960,
      2130969753    };

    private styleable() {}
  }
}
