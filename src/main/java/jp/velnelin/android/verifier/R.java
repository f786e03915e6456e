package jp.velnelin.android.verifier;

public final class R {
  private R() {
  }

  public static final class id {
    public static int container_view = 0x7f0a00e4;
    public static int error_message = 0x7f0a014f;
    public static int error_view = 0x7f0a0150;
    public static int progress_bar = 0x7f0a02c0;
    public static int progress_space = 0x7f0a02c3;
    public static int swipe_refresh = 0x7f0a0370;
    public static int web_view = 0x7f0a043b;

    private id() {
    }
  }

  public static final class layout {
    public static int payjp_web_activity = 0x7f0d00d0;

    private layout() {
    }
  }

  public static final class string {
    public static int payjp_verifier_card_verify_title = 0x7f130124;
    public static int payjp_verifier_error_message = 0x7f130125;
    public static int payjp_verifier_ssl_error_expired = 0x7f130126;
    public static int payjp_verifier_ssl_error_head = 0x7f130127;
    public static int payjp_verifier_ssl_error_mismatch = 0x7f130128;
    public static int payjp_verifier_ssl_error_not_yet_valid = 0x7f130129;
    public static int payjp_verifier_ssl_error_title = 0x7f13012a;
    public static int payjp_verifier_ssl_error_unknown = 0x7f13012b;
    public static int payjp_verifier_ssl_error_untrusted = 0x7f13012c;

    private string() {
    }
  }

  public static final class style {
    public static int Payjp_Theme_Translucent = 0x7f140152;

    private style() {
    }
  }
}
