package com.zalroria.pay;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int pophidden_anim = 2130772020;

        public static int popshow_anim = 2130772021;

        private anim() {
        }
    }

    public static final class color {
        public static int Color_3C3C3C = 2131099659;

        public static int Color_f2f2f2 = 2131099685;

        public static int colorAccent = 2131099739;

        public static int colorPrimary = 2131099740;

        public static int colorPrimaryDark = 2131099741;

        public static int transparent = 2131100629;

        public static int white = 2131100648;

        private color() {
        }
    }

    public static final class drawable {
        public static int card_addition_select = 2131230884;

        public static int card_addition_unselect = 2131230885;

        public static int flag_ad = 2131230917;

        public static int flag_ae = 2131230918;

        public static int flag_af = 2131230919;

        public static int flag_ag = 2131230920;

        public static int flag_ai = 2131230921;

        public static int flag_al = 2131230922;

        public static int flag_am = 2131230923;

        public static int flag_an = 2131230924;

        public static int flag_ao = 2131230925;

        public static int flag_aq = 2131230926;

        public static int flag_ar = 2131230927;

        public static int flag_as = 2131230928;

        public static int flag_at = 2131230929;

        public static int flag_au = 2131230930;

        public static int flag_aw = 2131230931;

        public static int flag_ax = 2131230932;

        public static int flag_az = 2131230933;

        public static int flag_ba = 2131230934;

        public static int flag_bb = 2131230935;

        public static int flag_bd = 2131230936;

        public static int flag_be = 2131230937;

        public static int flag_bf = 2131230938;

        public static int flag_bg = 2131230939;

        public static int flag_bh = 2131230940;

        public static int flag_bi = 2131230941;

        public static int flag_bj = 2131230942;

        public static int flag_bl = 2131230943;

        public static int flag_bm = 2131230944;

        public static int flag_bn = 2131230945;

        public static int flag_bo = 2131230946;

        public static int flag_bq = 2131230947;

        public static int flag_br = 2131230948;

        public static int flag_bs = 2131230949;

        public static int flag_bt = 2131230950;

        public static int flag_bv = 2131230951;

        public static int flag_bw = 2131230952;

        public static int flag_by = 2131230953;

        public static int flag_bz = 2131230954;

        public static int flag_ca = 2131230955;

        public static int flag_cc = 2131230956;

        public static int flag_cd = 2131230957;

        public static int flag_cf = 2131230958;

        public static int flag_cg = 2131230959;

        public static int flag_ch = 2131230960;

        public static int flag_ci = 2131230961;

        public static int flag_ck = 2131230962;

        public static int flag_cl = 2131230963;

        public static int flag_cm = 2131230964;

        public static int flag_cn = 2131230965;

        public static int flag_co = 2131230966;

        public static int flag_cr = 2131230967;

        public static int flag_cu = 2131230968;

        public static int flag_cv = 2131230969;

        public static int flag_cw = 2131230970;

        public static int flag_cx = 2131230971;

        public static int flag_cy = 2131230972;

        public static int flag_cz = 2131230973;

        public static int flag_de = 2131230974;

        public static int flag_dj = 2131230975;

        public static int flag_dk = 2131230976;

        public static int flag_dm = 2131230977;

        public static int flag_do = 2131230978;

        public static int flag_dz = 2131230979;

        public static int flag_ec = 2131230980;

        public static int flag_ee = 2131230981;

        public static int flag_eg = 2131230982;

        public static int flag_eh = 2131230983;

        public static int flag_er = 2131230984;

        public static int flag_es = 2131230985;

        public static int flag_et = 2131230986;

        public static int flag_eu = 2131230987;

        public static int flag_fi = 2131230988;

        public static int flag_fj = 2131230989;

        public static int flag_fk = 2131230990;

        public static int flag_fm = 2131230991;

        public static int flag_fo = 2131230992;

        public static int flag_fr = 2131230993;

        public static int flag_ga = 2131230994;

        public static int flag_gb = 2131230995;

        public static int flag_gd = 2131230996;

        public static int flag_ge = 2131230997;

        public static int flag_gf = 2131230998;

        public static int flag_gg = 2131230999;

        public static int flag_gh = 2131231000;

        public static int flag_gi = 2131231001;

        public static int flag_gl = 2131231002;

        public static int flag_gm = 2131231003;

        public static int flag_gn = 2131231004;

        public static int flag_gp = 2131231005;

        public static int flag_gq = 2131231006;

        public static int flag_gr = 2131231007;

        public static int flag_gs = 2131231008;

        public static int flag_gt = 2131231009;

        public static int flag_gu = 2131231010;

        public static int flag_gw = 2131231011;

        public static int flag_gy = 2131231012;

        public static int flag_hk = 2131231013;

        public static int flag_hm = 2131231014;

        public static int flag_hn = 2131231015;

        public static int flag_hr = 2131231016;

        public static int flag_ht = 2131231017;

        public static int flag_hu = 2131231018;

        public static int flag_id = 2131231019;

        public static int flag_ie = 2131231020;

        public static int flag_il = 2131231021;

        public static int flag_im = 2131231022;

        public static int flag_in = 2131231023;

        public static int flag_io = 2131231024;

        public static int flag_iq = 2131231025;

        public static int flag_ir = 2131231026;

        public static int flag_is = 2131231027;

        public static int flag_it = 2131231028;

        public static int flag_je = 2131231029;

        public static int flag_jm = 2131231030;

        public static int flag_jo = 2131231031;

        public static int flag_jp = 2131231032;

        public static int flag_ke = 2131231033;

        public static int flag_kg = 2131231034;

        public static int flag_kh = 2131231035;

        public static int flag_ki = 2131231036;

        public static int flag_km = 2131231037;

        public static int flag_kn = 2131231038;

        public static int flag_kp = 2131231039;

        public static int flag_kr = 2131231040;

        public static int flag_kw = 2131231041;

        public static int flag_ky = 2131231042;

        public static int flag_kz = 2131231043;

        public static int flag_la = 2131231044;

        public static int flag_lb = 2131231045;

        public static int flag_lc = 2131231046;

        public static int flag_li = 2131231047;

        public static int flag_lk = 2131231048;

        public static int flag_lr = 2131231049;

        public static int flag_ls = 2131231050;

        public static int flag_lt = 2131231051;

        public static int flag_lu = 2131231052;

        public static int flag_lv = 2131231053;

        public static int flag_ly = 2131231054;

        public static int flag_ma = 2131231055;

        public static int flag_mc = 2131231056;

        public static int flag_md = 2131231057;

        public static int flag_me = 2131231058;

        public static int flag_mf = 2131231059;

        public static int flag_mg = 2131231060;

        public static int flag_mh = 2131231061;

        public static int flag_mk = 2131231062;

        public static int flag_ml = 2131231063;

        public static int flag_mm = 2131231064;

        public static int flag_mn = 2131231065;

        public static int flag_mo = 2131231066;

        public static int flag_mp = 2131231067;

        public static int flag_mq = 2131231068;

        public static int flag_mr = 2131231069;

        public static int flag_ms = 2131231070;

        public static int flag_mt = 2131231071;

        public static int flag_mu = 2131231072;

        public static int flag_mv = 2131231073;

        public static int flag_mw = 2131231074;

        public static int flag_mx = 2131231075;

        public static int flag_my = 2131231076;

        public static int flag_mz = 2131231077;

        public static int flag_na = 2131231078;

        public static int flag_nc = 2131231079;

        public static int flag_ne = 2131231080;

        public static int flag_nf = 2131231081;

        public static int flag_ng = 2131231082;

        public static int flag_ni = 2131231083;

        public static int flag_nl = 2131231084;

        public static int flag_no = 2131231085;

        public static int flag_np = 2131231086;

        public static int flag_nr = 2131231087;

        public static int flag_nu = 2131231088;

        public static int flag_nz = 2131231089;

        public static int flag_om = 2131231090;

        public static int flag_pa = 2131231091;

        public static int flag_pe = 2131231092;

        public static int flag_pf = 2131231093;

        public static int flag_pg = 2131231094;

        public static int flag_ph = 2131231095;

        public static int flag_pk = 2131231096;

        public static int flag_pl = 2131231097;

        public static int flag_pm = 2131231098;

        public static int flag_pn = 2131231099;

        public static int flag_pr = 2131231100;

        public static int flag_ps = 2131231101;

        public static int flag_pt = 2131231102;

        public static int flag_pw = 2131231103;

        public static int flag_py = 2131231104;

        public static int flag_qa = 2131231105;

        public static int flag_re = 2131231106;

        public static int flag_ro = 2131231107;

        public static int flag_rs = 2131231108;

        public static int flag_ru = 2131231109;

        public static int flag_rw = 2131231110;

        public static int flag_sa = 2131231111;

        public static int flag_sb = 2131231112;

        public static int flag_sc = 2131231113;

        public static int flag_sd = 2131231114;

        public static int flag_se = 2131231115;

        public static int flag_sg = 2131231116;

        public static int flag_sh = 2131231117;

        public static int flag_si = 2131231118;

        public static int flag_sj = 2131231119;

        public static int flag_sk = 2131231120;

        public static int flag_sl = 2131231121;

        public static int flag_sm = 2131231122;

        public static int flag_sn = 2131231123;

        public static int flag_so = 2131231124;

        public static int flag_sr = 2131231125;

        public static int flag_ss = 2131231126;

        public static int flag_st = 2131231127;

        public static int flag_sv = 2131231128;

        public static int flag_sx = 2131231129;

        public static int flag_sy = 2131231130;

        public static int flag_sz = 2131231131;

        public static int flag_tc = 2131231132;

        public static int flag_td = 2131231133;

        public static int flag_tf = 2131231134;

        public static int flag_tg = 2131231135;

        public static int flag_th = 2131231136;

        public static int flag_tj = 2131231137;

        public static int flag_tk = 2131231138;

        public static int flag_tl = 2131231139;

        public static int flag_tm = 2131231140;

        public static int flag_tn = 2131231141;

        public static int flag_to = 2131231142;

        public static int flag_tr = 2131231143;

        public static int flag_tt = 2131231144;

        public static int flag_tv = 2131231145;

        public static int flag_tw = 2131231146;

        public static int flag_tz = 2131231147;

        public static int flag_ua = 2131231148;

        public static int flag_ug = 2131231149;

        public static int flag_um = 2131231150;

        public static int flag_us = 2131231151;

        public static int flag_uy = 2131231152;

        public static int flag_uz = 2131231153;

        public static int flag_va = 2131231154;

        public static int flag_vc = 2131231155;

        public static int flag_ve = 2131231156;

        public static int flag_vg = 2131231157;

        public static int flag_vi = 2131231158;

        public static int flag_vn = 2131231159;

        public static int flag_vu = 2131231160;

        public static int flag_wf = 2131231161;

        public static int flag_ws = 2131231162;

        public static int flag_xk = 2131231163;

        public static int flag_ye = 2131231164;

        public static int flag_yt = 2131231165;

        public static int flag_za = 2131231166;

        public static int flag_zm = 2131231167;

        public static int flag_zw = 2131231168;

        public static int gif_loading = 2131231169;

        public static int ic_launcher_background = 2131231208;

        public static int ic_launcher_foreground = 2131231209;

        public static int iv_arrow = 2131231225;

        public static int pay_sdk_bt_border = 2131231329;

        public static int pay_sdk_cancel_border = 2131231330;

        public static int pay_sdk_edt_bg_border = 2131231331;

        public static int sdk_checkbox = 2131231337;

        public static int sdk_checkbox_n_selected = 2131231338;

        public static int selector_check_box = 2131231339;

        public static int selector_dialog_fragment_payjp_confirm_btn = 2131231340;

        public static int shape_alert_dialog_fragment_bg = 2131231342;

        public static int toast_frame_style = 2131231539;

        private drawable() {
        }
    }

    public static final class id {
        public static int cb_card = 2131361983;

        public static int confirm_btn = 2131362013;

        public static int edt_card = 2131362108;

        public static int edt_cvc = 2131362109;

        public static int edt_email = 2131362110;

        public static int edt_month = 2131362111;

        public static int edt_name = 2131362112;

        public static int edt_phone = 2131362113;

        public static int edt_year = 2131362114;

        public static int et_search = 2131362141;

        public static int img_card = 2131362222;

        public static int img_card_cvc = 2131362223;

        public static int iv_flag = 2131362271;

        public static int layoutTime = 2131362279;

        public static int layout_select_code = 2131362288;

        public static int llt_addition = 2131362299;

        public static int llt_phone = 2131362300;

        public static int lyt_cvc = 2131362306;

        public static int message_tv = 2131362372;

        public static int rlt_back = 2131362521;

        public static int rlt_back_account = 2131362522;

        public static int rlt_cancel = 2131362528;

        public static int rlt_card = 2131362529;

        public static int rlt_check_code = 2131362530;

        public static int rlt_effective_time_month = 2131362536;

        public static int rlt_effective_time_year = 2131362537;

        public static int rlt_name = 2131362547;

        public static int rlt_pay = 2131362549;

        public static int rlt_pjp_load = 2131362552;

        public static int rlt_pjp_title = 2131362553;

        public static int rlt_stripe_back = 2131362563;

        public static int rlt_stripe_close = 2131362564;

        public static int rv_country_or_region = 2131362575;

        public static int space = 2131362633;

        public static int top_space = 2131362734;

        public static int tv_addition = 2131362750;

        public static int tv_cancel = 2131362751;

        public static int tv_code = 2131362752;

        public static int tv_email = 2131362755;

        public static int tv_name = 2131362756;

        public static int tv_phone = 2131362757;

        public static int tv_save = 2131362758;

        public static int tv_sure = 2131362760;

        public static int tv_time = 2131362762;

        public static int tv_tip = 2131362763;

        public static int txt_back_account = 2131362768;

        public static int txt_check_code = 2131362771;

        public static int txt_effective_time = 2131362782;

        public static int txt_msg = 2131362798;

        public static int txt_name = 2131362799;

        public static int txt_pjp_title = 2131362820;

        public static int txt_progress = 2131362825;

        public static int txt_stripe_title = 2131362846;

        public static int web_view = 2131362875;

        private id() {
        }
    }

    public static final class layout {
        public static int dialog_download_fragment_alert = 2131558461;

        public static int dialog_picker = 2131558462;

        public static int item_country_region = 2131558483;

        public static int pay_jp_window = 2131558585;

        public static int payjp_error_dialog_fragment_alert = 2131558606;

        public static int stripe_window = 2131558673;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int card_back = 2131755041;

        public static int card_front = 2131755042;

        public static int gif_loading = 2131755052;

        public static int ic_back = 2131755066;

        public static int ic_launcher = 2131755075;

        public static int ic_launcher_round = 2131755076;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131951645;

        public static int ble_command_empty = 2131951647;

        public static int ble_command_error = 2131951648;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2132017164;

        public static int MyAlertDialogFragmentStyle = 2132017482;

        public static int PopupWindow_Style = 2132017509;

        private style() {
        }
    }
}
