package com.ixderen.mod;

public final class R {
  private R() {}

  public static final class color {
    public static int black=0x7f060021;

    public static int blue=0x7f060022;

    public static int ic_launcher_background=0x7f060074;

    public static int primary_color=0x7f060302;

    public static int secondary_color=0x7f06030d;

    public static int tertiary_color=0x7f060318;

    public static int white=0x7f06031b;

    public static int windows_bg=0x7f06031c;

    private color() {}
  }

  public static final class dimen {
    public static int activity_horizontal_margin=0x7f070051;

    public static int activity_vertical_margin=0x7f070052;

    private dimen() {}
  }

  public static final class drawable {
    public static int baseline_check_24=0x7f08007c;

    public static int ic_close=0x7f0800a6;

    public static int ic_dashboard_black_24dp=0x7f0800a7;

    public static int ic_home_black_24dp=0x7f0800a8;

    public static int ic_info=0x7f0800a9;

    public static int ic_launcher_background=0x7f0800ab;

    public static int ic_launcher_foreground=0x7f0800ac;

    public static int ic_map=0x7f0800b0;

    public static int ic_new=0x7f0800b5;

    public static int ic_notifications_black_24dp=0x7f0800b7;

    public static int ic_privacy=0x7f0800b8;

    public static int ic_top=0x7f0800ba;

    public static int info=0x7f0800bc;

    public static int placeholder=0x7f080104;

    public static int sub_splash_img=0x7f080107;

    private drawable() {}
  }

  public static final class id {
    public static int ad_banner=0x7f090046;

    public static int ads_native=0x7f09004b;

    public static int appBarLayout=0x7f090056;

    public static int app_bar=0x7f090057;

    public static int btn_close=0x7f090072;

    public static int btn_ok=0x7f090073;

    public static int button_rec_view=0x7f090075;

    public static int card=0x7f090079;

    public static int container=0x7f090091;

    public static int descript=0x7f0900a7;

    public static int img=0x7f0900f8;

    public static int img_main=0x7f0900f9;

    public static int img_rec_view=0x7f0900fa;

    public static int instructions1=0x7f0900ff;

    public static int instructions2=0x7f090100;

    public static int instructions3=0x7f090101;

    public static int instructions4=0x7f090102;

    public static int instructions5=0x7f090103;

    public static int mobile_navigation=0x7f090136;

    public static int mods_rec_view=0x7f090137;

    public static int native_1=0x7f090157;

    public static int native_2=0x7f090158;

    public static int nav_host_fragment_activity_main=0x7f09015b;

    public static int nav_view=0x7f09015d;

    public static int navigation_info=0x7f090165;

    public static int navigation_maps=0x7f090166;

    public static int navigation_new=0x7f090167;

    public static int navigation_privacy=0x7f090168;

    public static int navigation_top=0x7f090169;

    public static int next_page=0x7f09016d;

    public static int progress=0x7f09019a;

    public static int rating_bar=0x7f09019e;

    public static int sub_splash_img=0x7f0901ec;

    public static int sub_text=0x7f0901ed;

    public static int success=0x7f0901f0;

    public static int title=0x7f090211;

    public static int title_container=0x7f090213;

    public static int topAppBar=0x7f090217;

    public static int tv_title=0x7f090222;

    private id() {}
  }

  public static final class layout {
    public static int activity_consent=0x7f0c001c;

    public static int activity_info=0x7f0c001d;

    public static int activity_main=0x7f0c001e;

    public static int activity_mod_download=0x7f0c001f;

    public static int activity_mod_info=0x7f0c0020;

    public static int activity_splash=0x7f0c0021;

    public static int activity_sub_splash=0x7f0c0022;

    public static int fragment_base=0x7f0c0037;

    public static int item_ads=0x7f0c003a;

    public static int item_button=0x7f0c003b;

    public static int item_dialog_view=0x7f0c003c;

    public static int item_img=0x7f0c003d;

    public static int item_mod=0x7f0c003e;

    public static int item_progress=0x7f0c003f;

    public static int item_rating=0x7f0c0040;

    private layout() {}
  }

  public static final class menu {
    public static int bottom_nav_menu=0x7f0e0000;

    public static int top_bar_menu=0x7f0e0001;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher=0x7f0f0000;

    public static int ic_launcher_foreground=0x7f0f0001;

    public static int ic_launcher_round=0x7f0f0002;

    private mipmap() {}
  }

  public static final class navigation {
    public static int mobile_navigation=0x7f100000;

    private navigation() {}
  }

  public static final class string {
    public static int app_ads_key=0x7f13001c;

    public static int app_name=0x7f13001d;

    public static int banner_ads_key=0x7f13001f;

    public static int com_google_firebase_crashlytics_mapping_file_id=0x7f13002b;

    public static int default_web_client_id=0x7f13003f;

    public static int dialog_exit_message=0x7f130041;

    public static int dialog_to_install=0x7f130042;

    public static int dialog_to_preview=0x7f130043;

    public static int download_progress=0x7f130044;

    public static int download_success=0x7f130045;

    public static int gcm_defaultSenderId=0x7f13004e;

    public static int google_api_key=0x7f13004f;

    public static int google_app_id=0x7f130050;

    public static int google_crash_reporting_api_key=0x7f130051;

    public static int google_storage_bucket=0x7f130052;

    public static int how_to_use=0x7f130054;

    public static int install=0x7f130056;

    public static int instructions=0x7f130057;

    public static int instructions_1=0x7f130058;

    public static int instructions_2=0x7f130059;

    public static int instructions_3=0x7f13005a;

    public static int instructions_4=0x7f13005b;

    public static int instructions_5=0x7f13005c;

    public static int interstitial_ads_key=0x7f13005d;

    public static int menu_info=0x7f130085;

    public static int menu_privacy=0x7f130086;

    public static int native_banner_ads_key=0x7f1300c5;

    public static int next_button_label=0x7f1300cb;

    public static int privacy_policy_url=0x7f1300db;

    public static int project_id=0x7f1300dc;

    public static int rate_app=0x7f1300dd;

    public static int thank_you=0x7f1300ec;

    public static int title_maps=0x7f1300ed;

    public static int title_new=0x7f1300ee;

    public static int title_top=0x7f1300ef;

    private string() {}
  }

  public static final class style {
    public static int ActiveButtonDialog=0x7f140000;

    public static int AdsButtonDialog=0x7f140001;

    public static int Base_Theme_SplashScreenApplication=0x7f14007d;

    public static int ButtonDialog=0x7f140129;

    public static int ExitDialog_App=0x7f14012d;

    public static int PermissionsDialog_App=0x7f140142;

    public static int PreviewDialog_App=0x7f140151;

    public static int Theme_Splash=0x7f140282;

    public static int TitleDialog=0x7f1402f8;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules=0x7f160000;

    public static int data_extraction_rules=0x7f160001;

    public static int network_security_config=0x7f160005;

    private xml() {}
  }
}
