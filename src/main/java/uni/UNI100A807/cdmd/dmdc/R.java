package uni.UNI100A807.cdmd.dmdc;

public final class R {

	private R() {
	}

	public static final class color {
		public static int black = 2131034155;
		public static int colorAccent = 2131034170;
		public static int dialog_color = 2131034209;
		public static int error = 2131034215;
		public static int game_bg = 2131034220;
		public static int game_bg_gradient_bottom = 2131034221;
		public static int game_bg_gradient_top = 2131034222;
		public static int game_cell_1024 = 2131034223;
		public static int game_cell_128 = 2131034224;
		public static int game_cell_16 = 2131034225;
		public static int game_cell_2 = 2131034226;
		public static int game_cell_2048 = 2131034227;
		public static int game_cell_256 = 2131034228;
		public static int game_cell_32 = 2131034229;
		public static int game_cell_4 = 2131034230;
		public static int game_cell_512 = 2131034231;
		public static int game_cell_64 = 2131034232;
		public static int game_cell_8 = 2131034233;
		public static int game_cell_blocked = 2131034234;
		public static int game_cell_empty = 2131034235;
		public static int game_grid_bg = 2131034236;
		public static int game_grid_line = 2131034237;
		public static int game_primary = 2131034238;
		public static int game_primary_dark = 2131034239;
		public static int history_secondary = 2131034242;
		public static int history_tertiary = 2131034243;
		public static int info = 2131034244;
		public static int mode_icon_classic = 2131034913;
		public static int mode_icon_level = 2131034914;
		public static int mode_icon_obstacle = 2131034915;
		public static int mode_icon_shaped = 2131034916;
		public static int mode_tag_classic = 2131034917;
		public static int mode_tag_level = 2131034918;
		public static int mode_tag_obstacle = 2131034919;
		public static int mode_tag_shaped = 2131034920;
		public static int primary = 2131034979;
		public static int purple_200 = 2131034988;
		public static int purple_500 = 2131034989;
		public static int purple_700 = 2131034990;
		public static int success = 2131034997;
		public static int teal_200 = 2131035004;
		public static int teal_700 = 2131035005;
		public static int warning = 2131035083;
		public static int white = 2131035084;

		private color() {
		}
	}

	public static final class drawable {
		public static int applogo_background = 2131165305;
		public static int back = 2131165308;
		public static int bg_mode_icon_oval = 2131165460;
		public static int bg_screen_gradient = 2131165461;
		public static int bg_white_round = 2131165462;
		public static int btn_game_primary = 2131165467;
		public static int btn_game_secondary = 2131165468;
		public static int btn_gray_round = 2131165469;
		public static int btn_pink_round = 2131165470;
		public static int delete = 2131165475;
		public static int game_cell_bg = 2131165485;
		public static int game_grid_bg = 2131165486;
		public static int history = 2131165490;
		public static int ic_info = 2131165501;
		public static int ic_launcher_background = 2131165503;
		public static int ic_launcher_foreground = 2131165504;
		public static int next = 2131166073;
		public static int refesh = 2131166087;
		public static int setting = 2131166089;
		public static int show = 2131166090;
		public static int success_toast_shape = 2131166113;
		public static int swipe_area_bg = 2131166114;
		public static int time_fragment_shape = 2131166116;

		private drawable() {
		}
	}

	public static final class id {
		public static int btnAgree = 2131230972;
		public static int btnBackHome = 2131230973;
		public static int btnCancel = 2131230974;
		public static int btnClearHistory = 2131230975;
		public static int btnConfirm = 2131230976;
		public static int btnMute = 2131230977;
		public static int btnPlayAgain = 2131230978;
		public static int cardView = 2131231004;
		public static int content = 2131231045;
		public static int fl = 2131231138;
		public static int gameGridBg = 2131231148;
		public static int gameGridContainer = 2131231149;
		public static int gameGridOverlay = 2131231150;
		public static int gridLayout = 2131231164;
		public static int imageView = 2131231184;
		public static int ivBack = 2131231193;
		public static int ivHistory = 2131231194;
		public static int ivInfo = 2131231195;
		public static int layout = 2131232377;
		public static int linearLayout3 = 2131232392;
		public static int lottie = 2131232398;
		public static int main = 2131232414;
		public static int progressBar = 2131232566;
		public static int rvHistory = 2131232606;
		public static int rvModes = 2131232607;
		public static int swipeArea = 2131232756;
		public static int swipeOverlay = 2131232757;
		public static int title = 2131232790;
		public static int toolbar = 2131232857;
		public static int tvDate = 2131232898;
		public static int tvDesc = 2131232899;
		public static int tvHistoryDesc = 2131232900;
		public static int tvIntroHistoryContent = 2131232901;
		public static int tvIntroHistoryTitle = 2131232902;
		public static int tvIntroMain = 2131232903;
		public static int tvIntroMainTitle = 2131232904;
		public static int tvIntroTips = 2131232905;
		public static int tvIntroTipsTitle = 2131232906;
		public static int tvLevelTarget = 2131232907;
		public static int tvMessage = 2131232908;
		public static int tvMeta = 2131232909;
		public static int tvModeIcon = 2131232910;
		public static int tvScore = 2131232911;
		public static int tvSubtitle = 2131232912;
		public static int tvTag = 2131232913;
		public static int tvTimer = 2131232914;
		public static int tvTitle = 2131232915;
		public static int webView = 2131232950;

		private id() {
		}
	}

	public static final class layout {
		public static int activity_game = 2131427358;
		public static int activity_game_shaped = 2131427359;
		public static int activity_history = 2131427360;
		public static int activity_intro = 2131427362;
		public static int activity_main = 2131427363;
		public static int activity_splash = 2131427364;
		public static int activity_web = 2131427365;
		public static int dialog_clear_history = 2131427408;
		public static int dialog_game_over = 2131427409;
		public static int dialog_launch_agreement = 2131427410;
		public static int item_game_history = 2131427416;
		public static int item_home_mode = 2131427417;
		public static int success_toast_layout = 2131427831;

		private layout() {
		}
	}

	public static final class mipmap {
		public static int applogo = 2131558400;
		public static int applogo_foreground = 2131558401;
		public static int applogo_round = 2131558402;
		public static int ic_launcher = 2131558419;
		public static int ic_launcher_round = 2131558420;

		private mipmap() {
		}
	}

	public static final class raw {
		public static int a = 2131689472;
		public static int b = 2131689473;
		public static int c = 2131689474;
		public static int d = 2131689475;
		public static int e = 2131689476;

		private raw() {
		}
	}

	public static final class string {
		public static int agreement_content = 2131755039;
		public static int app_name = 2131755042;
		public static int back_to_home = 2131755045;
		public static int cancel = 2131755085;
		public static int clear_history = 2131755089;
		public static int clear_history_dialog_message = 2131755090;
		public static int clear_history_dialog_title = 2131755091;
		public static int confirm = 2131755095;
		public static int game_over = 2131755111;
		public static int game_over_message = 2131755112;
		public static int game_timer = 2131755113;
		public static int game_title = 2131755114;
		public static int history_duration = 2131755116;
		public static int history_mode = 2131755117;
		public static int history_page_desc = 2131755118;
		public static int history_record = 2131755119;
		public static int history_score = 2131755120;
		public static int home_history_button = 2131755121;
		public static int home_subtitle = 2131755122;
		public static int intro_history_content = 2131755127;
		public static int intro_history_title = 2131755128;
		public static int intro_main = 2131755129;
		public static int intro_main_title = 2131755130;
		public static int intro_tips = 2131755131;
		public static int intro_tips_title = 2131755132;
		public static int intro_title = 2131755133;
		public static int level_all_pass = 2131755218;
		public static int level_pass = 2131755219;
		public static int level_target = 2131755220;
		public static int mode_classic = 2131755288;
		public static int mode_classic_desc = 2131755289;
		public static int mode_classic_title = 2131755290;
		public static int mode_level = 2131755291;
		public static int mode_level_desc = 2131755292;
		public static int mode_level_title = 2131755293;
		public static int mode_obstacle = 2131755294;
		public static int mode_obstacle_desc = 2131755295;
		public static int mode_obstacle_title = 2131755296;
		public static int mode_shaped = 2131755297;
		public static int mode_shaped_desc = 2131755298;
		public static int mode_shaped_title = 2131755299;
		public static int mode_tag_challenge = 2131755300;
		public static int mode_tag_fun = 2131755301;
		public static int mode_tag_hard = 2131755302;
		public static int mode_tag_recommend = 2131755303;
		public static int mute = 2131755366;
		public static int no_history = 2131755367;
		public static int play_again = 2131755375;
		public static int privacy_policy = 2131755379;
		public static int privacy_policy_title = 2131755380;
		public static int sDefault = 2131755382;
		public static int score = 2131755383;
		public static int start_game = 2131755404;
		public static int swipe_hint = 2131755406;
		public static int unmute = 2131755578;
		public static int users_notes = 2131755580;
		public static int welcome_use = 2131755587;

		private string() {
		}
	}

	public static final class style {
		public static int Base_Theme_2048 = 2131820620;
		public static int BottomSheetFullScreen = 2131820841;
		public static int BottomSheetFullScreenTheme = 2131820842;
		public static int Theme_2048 = 2131821106;
		public static int dialog_center = 2131821721;

		private style() {
		}
	}

	public static final class xml {
		public static int backup_rules = 2131951616;
		public static int data_extraction_rules = 2131951619;
		public static int file_paths = 2131951620;
		public static int gdt_file_path = 2131951621;
		public static int network_security_config = 2131951624;
		public static int sigmob_provider_paths = 2131951625;

		private xml() {
		}
	}
}
