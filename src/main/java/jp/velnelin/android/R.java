package jp.velnelin.android;

public final class R {
    private R() {
    }

    public static final class array {
        public static int com_google_android_gms_fonts_certs = 2130903040;
        public static int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static int com_google_android_gms_fonts_certs_prod = 2130903042;
        public static int preloaded_fonts = 2130903044;

        private array() {
        }
    }

    public static final class color {
        public static int payjp_card_display_background = 2131100500;
        public static int payjp_card_display_cvc_default_background = 2131100501;
        public static int payjp_card_display_magnetic_background = 2131100502;
        public static int payjp_card_display_text_color = 2131100503;
        public static int payjp_card_display_text_color_cvc_default = 2131100504;
        public static int payjp_card_display_text_color_hint = 2131100505;
        public static int payjp_card_display_text_color_hint_cvc_default = 2131100506;
        public static int payjp_colorOnPrimarySurface = 2131100507;
        public static int payjp_primaryColor = 2131100508;
        public static int payjp_primaryDarkColor = 2131100509;
        public static int payjp_secondaryColor = 2131100510;

        private color() {
        }
    }

    public static final class dimen {
        public static int payjp_card_form_element_margin = 2131166424;
        public static int payjp_card_form_element_offset = 2131166425;
        public static int payjp_card_form_margin = 2131166426;
        public static int payjp_card_form_pager_margin = 2131166427;
        public static int payjp_card_form_submit_button_minheight = 2131166428;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ic_arrow_drop_down = 2131231183;
        public static int ic_camera = 2131231191;
        public static int ic_card = 2131231192;
        public static int ic_card_display_brand_amex = 2131231193;
        public static int ic_card_display_brand_diners = 2131231194;
        public static int ic_card_display_brand_discover = 2131231195;
        public static int ic_card_display_brand_jcb = 2131231196;
        public static int ic_card_display_brand_mastercard = 2131231197;
        public static int ic_card_display_brand_visa = 2131231198;
        public static int ic_cvc_back = 2131231202;
        public static int ic_cvc_front = 2131231203;
        public static int logo_amex = 2131231228;
        public static int logo_diners = 2131231229;
        public static int logo_discover = 2131231230;
        public static int logo_jcb = 2131231231;
        public static int logo_mastercard = 2131231232;
        public static int logo_visa = 2131231233;

        private drawable() {
        }
    }

    public static final class font {
        public static int space_mono = 2131296257;

        private font() {
        }
    }

    public static final class id {
        public static int accepted_brands = 2131361825;
        public static int additional_info = 2131361890;
        public static int additional_info_content = 2131361891;
        public static int button_layout = 2131361956;
        public static int card_display = 2131361970;
        public static int card_display_back = 2131361971;
        public static int card_display_front = 2131361972;
        public static int card_form_button = 2131361973;
        public static int card_form_button_progress = 2131361974;
        public static int card_form_view = 2131361975;
        public static int container_view = 2131362020;
        public static int content = 2131362021;
        public static int content_email = 2131362024;
        public static int content_email_frame = 2131362025;
        public static int content_loading_progress = 2131362026;
        public static int content_phone = 2131362027;
        public static int content_view = 2131362028;
        public static int display_brand_logo = 2131362082;
        public static int display_cvc_amex = 2131362083;
        public static int display_cvc_default = 2131362084;
        public static int display_expiration = 2131362085;
        public static int display_holder = 2131362086;
        public static int display_magnetic = 2131362087;
        public static int display_pan = 2131362088;
        public static int error_message = 2131362127;
        public static int error_view = 2131362128;
        public static int form_element_pager = 2131362168;
        public static int input_edit_country_code = 2131362250;
        public static int input_edit_cvc = 2131362251;
        public static int input_edit_email = 2131362252;
        public static int input_edit_expiration = 2131362253;
        public static int input_edit_holder_name = 2131362254;
        public static int input_edit_number = 2131362255;
        public static int input_edit_phone_number = 2131362256;
        public static int input_layout_country_code = 2131362257;
        public static int input_layout_cvc = 2131362258;
        public static int input_layout_email = 2131362259;
        public static int input_layout_expiration = 2131362260;
        public static int input_layout_holder_name = 2131362261;
        public static int input_layout_number = 2131362262;
        public static int input_layout_phone_number = 2131362263;
        public static int layout_cvc = 2131362280;
        public static int layout_email = 2131362281;
        public static int layout_expiration = 2131362282;
        public static int layout_holder_name = 2131362283;
        public static int layout_number = 2131362285;
        public static int layout_phone_number = 2131362286;
        public static int payjp_country_code_recycler_view = 2131362475;
        public static int payjp_search_country_code_toolbar = 2131362476;
        public static int payjp_search_country_code_toolbar_action_search = 2131362477;
        public static int reload_content_button = 2131362507;
        public static int required_at_least_one = 2131362509;

        private id() {
        }
    }

    public static final class layout {
        public static int payjp_card_accepted_brand_item_view = 2131558589;
        public static int payjp_card_display_view = 2131558590;
        public static int payjp_card_form_activity = 2131558591;
        public static int payjp_card_form_element_cvc_layout = 2131558592;
        public static int payjp_card_form_element_email_phone_layout = 2131558593;
        public static int payjp_card_form_element_expiration_layout = 2131558594;
        public static int payjp_card_form_element_holder_name_layout = 2131558595;
        public static int payjp_card_form_element_number_layout = 2131558596;
        public static int payjp_card_form_header_additional_info = 2131558597;
        public static int payjp_card_form_part_cvc_layout = 2131558598;
        public static int payjp_card_form_part_email_layout = 2131558599;
        public static int payjp_card_form_part_expiration_layout = 2131558600;
        public static int payjp_card_form_part_holder_name_layout = 2131558601;
        public static int payjp_card_form_part_number_layout = 2131558602;
        public static int payjp_card_form_part_phone_number_layout = 2131558603;
        public static int payjp_card_form_view = 2131558604;
        public static int payjp_card_form_view_card_display = 2131558605;
        public static int payjp_search_country_code_activity = 2131558607;

        private layout() {
        }
    }

    public static final class menu {
        public static int search_country_code_menu = 2131689472;

        private menu() {
        }
    }

    public static final class string {
        public static int payjp_card_form_additional_info_label = 2131951866;
        public static int payjp_card_form_additional_info_required_at_least_one = 2131951867;
        public static int payjp_card_form_country_code_label = 2131951868;
        public static int payjp_card_form_cvc_label = 2131951869;
        public static int payjp_card_form_dialog_ok = 2131951870;
        public static int payjp_card_form_dialog_title_error = 2131951871;
        public static int payjp_card_form_display_hint_cvc_amex = 2131951872;
        public static int payjp_card_form_display_hint_cvc_default = 2131951873;
        public static int payjp_card_form_display_hint_expiration = 2131951874;
        public static int payjp_card_form_display_hint_holder_name = 2131951875;
        public static int payjp_card_form_display_hint_number = 2131951876;
        public static int payjp_card_form_email_label = 2131951877;
        public static int payjp_card_form_error_invalid_brand = 2131951878;
        public static int payjp_card_form_error_invalid_cvc = 2131951879;
        public static int payjp_card_form_error_invalid_expiration = 2131951880;
        public static int payjp_card_form_error_invalid_holder_name = 2131951881;
        public static int payjp_card_form_error_invalid_length_holder_name = 2131951882;
        public static int payjp_card_form_error_invalid_number = 2131951883;
        public static int payjp_card_form_error_invalid_phone_number = 2131951884;
        public static int payjp_card_form_error_no_cvc = 2131951885;
        public static int payjp_card_form_error_no_email = 2131951886;
        public static int payjp_card_form_error_no_expiration = 2131951887;
        public static int payjp_card_form_error_no_holder_name = 2131951888;
        public static int payjp_card_form_error_no_number = 2131951889;
        public static int payjp_card_form_error_no_phone_number = 2131951890;
        public static int payjp_card_form_expiration_label = 2131951891;
        public static int payjp_card_form_holder_name_label = 2131951892;
        public static int payjp_card_form_message_cancel_verification = 2131951893;
        public static int payjp_card_form_number_label = 2131951894;
        public static int payjp_card_form_phone_number_label = 2131951895;
        public static int payjp_card_form_reload = 2131951896;
        public static int payjp_card_form_screen_error_application = 2131951897;
        public static int payjp_card_form_screen_error_network = 2131951898;
        public static int payjp_card_form_screen_error_rate_limit_exceeded = 2131951899;
        public static int payjp_card_form_screen_error_server = 2131951900;
        public static int payjp_card_form_screen_error_unknown = 2131951901;
        public static int payjp_card_form_screen_title = 2131951902;
        public static int payjp_card_form_submit = 2131951903;
        public static int payjp_card_scanner_permission_denied_cancel = 2131951904;
        public static int payjp_card_scanner_permission_denied_message = 2131951905;
        public static int payjp_card_scanner_permission_denied_setting = 2131951906;
        public static int payjp_card_scanner_permission_denied_title = 2131951907;

        private string() {
        }
    }

    public static final class style {
        public static int PayjpCardDisplayTextView = 2132017491;
        public static int PayjpToolbar = 2132017492;
        public static int Payjp_Theme_BaseCardForm = 2132017486;
        public static int Payjp_Theme_CardForm = 2132017487;
        public static int Payjp_Theme_CardForm_Display = 2132017488;
        public static int Payjp_Theme_CardForm_NoActionBar = 2132017489;

        private style() {
        }
    }
}
