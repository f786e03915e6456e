package androidx.cardview;

public final class R {
  private R() {}

  public static final class attr {
    public static int cardBackgroundColor = 2130968794;

    public static int cardCornerRadius = 2130968795;

    public static int cardElevation = 2130968796;

    public static int cardMaxElevation = 2130968800;

    public static int cardPreventCornerOverlap = 2130968801;

    public static int cardUseCompatPadding = 2130968804;

    public static int cardViewStyle = 2130968805;

    public static int contentPadding = 2130968967;

    public static int contentPaddingBottom = 2130968968;

    public static int contentPaddingLeft = 2130968970;

    public static int contentPaddingRight = 2130968971;

    public static int contentPaddingTop = 2130968973;

    private attr() {}
  }

  public static final class color {
    public static int cardview_dark_background = 2131099735;

    public static int cardview_light_background = 2131099736;

    public static int cardview_shadow_end_color = 2131099737;

    public static int cardview_shadow_start_color = 2131099738;

    private color() {}
  }

  public static final class dimen {
    public static int cardview_compat_inset_shadow = 2131165269;

    public static int cardview_default_elevation = 2131165270;

    public static int cardview_default_radius = 2131165271;

    private dimen() {}
  }

  public static final class style {
    public static int Base_CardView = 2132017170;

    public static int CardView = 2132017445;

    public static int CardView_Dark = 2132017446;

    public static int CardView_Light = 2132017447;

    private style() {}
  }

  public static final class styleable {
    public static int CardView_android_minHeight = 1;

    public static int CardView_android_minWidth = 0;

    public static int CardView_cardBackgroundColor = 2;

    public static int CardView_cardCornerRadius = 3;

    public static int CardView_cardElevation = 4;

    public static int CardView_cardMaxElevation = 5;

    public static int CardView_cardPreventCornerOverlap = 6;

    public static int CardView_cardUseCompatPadding = 7;

    public static int CardView_contentPadding = 8;

    public static int CardView_contentPaddingBottom = 9;

    public static int CardView_contentPaddingLeft = 10;

    public static int CardView_contentPaddingRight = 11;

    public static int CardView_contentPaddingTop = 12;

    public static int[] CardView = {
        16843071,
      16843072,
      2130968794,
      2130968795,
      2130968796,
      2130968800,
      2130968801,
      2130968804,
      2130968967,
      2130968968,
      2130968970,
      2130968971,
      2130968973    };

    private styleable() {}
  }
}
