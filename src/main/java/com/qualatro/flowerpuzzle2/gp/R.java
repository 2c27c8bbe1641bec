package com.qualatro.flowerpuzzle2.gp;

public final class R {
    private R() {}

    public static final class color {
        public static int AccentColor = 2131099648;
        public static int ClearedLevelColor = 2131099649;
        public static int LightTextColor = 2131099650;
        public static int StandardTextColor = 2131099651;
        public static int UnclearedLevelColor = 2131099652;
        public static int ic_launcher_background = 2131099793;
        
        private color() {}
    }
    
    public static final class dimen {
        public static int banner_height = 2131165270;
        
        private dimen() {}
    }
    
    public static final class drawable {
        public static int black_popup_big = 2131230874;
        public static int black_popup_small = 2131230875;
        public static int ic_launcher_background = 2131230967;
        public static int ic_launcher_foreground = 2131230968;
        
        private drawable() {}
    }
    
    public static final class mipmap {
        public static int ad_break = 2131689472;
        public static int googlesplash = 2131689473;
        public static int ic_launcher = 2131689474;
        public static int ic_launcher1 = 2131689475;
        public static int ic_launcher_foreground = 2131689476;
        public static int ic_launcher_round = 2131689477;
        public static int loadingpage = 2131689478;
        
        private mipmap() {}
    }
    
    public static final class string {
        public static int accept_popup_invite = 2131820572;
        public static int achievements_exception = 2131820573;
        public static int ad_attribution = 2131820574;
        public static int admob_Interstitial_resume = 2131820575;
        public static int admob_Interstitial_resume_test = 2131820576;
        public static int admob_Interstitial_stage_list = 2131820577;
        public static int admob_Interstitial_stage_list_test = 2131820578;
        public static int admob_app_id = 2131820579;
        public static int admob_app_id_test = 2131820580;
        public static int admob_banner = 2131820581;
        public static int admob_banner_test = 2131820582;
        public static int admob_rewarded_video = 2131820583;
        public static int admob_rewarded_video_test = 2131820584;
        public static int app_id = 2131820586;
        public static int app_name = 2131820587;
        public static int applovin_sdk_key = 2131820598;
        public static int click_me = 2131820611;
        public static int client_reconnect_required = 2131820612;
        public static int com_crashlytics_android_build_id = 2131820613;
        public static int default_notification_channel_id = 2131820661;
        public static int default_notification_channel_name = 2131820662;
        public static int default_web_client_id = 2131820663;
        public static int error_opening_filename = 2131820683;
        public static int error_opening_metadata = 2131820684;
        public static int facebook_app_id = 2131820694;
        public static int facebook_client_token = 2131820695;
        public static int fb_login_protocol_scheme = 2131820699;
        public static int firebase_database_url = 2131820703;
        public static int format_days_ago = 2131820704;
        public static int format_hours_ago = 2131820705;
        public static int format_minutes_ago = 2131820706;
        public static int format_seconds_ago = 2131820707;
        public static int game_problem = 2131820708;
        public static int gcm_defaultSenderId = 2131820709;
        public static int google_api_key = 2131820710;
        public static int google_app_id = 2131820711;
        public static int google_crash_reporting_api_key = 2131820712;
        public static int google_storage_bucket = 2131820713;
        public static int instructions = 2131820725;
        public static int internal_error = 2131820726;
        public static int inv_popup_text = 2131820727;
        public static int invite_players = 2131820728;
        public static int invite_players_explanation = 2131820729;
        public static int is_inviting_you = 2131820730;
        public static int leaderboard_id_1 = 2131820733;
        public static int loading_from_cloud = 2131820734;
        public static int match_error_already_rematched = 2131820741;
        public static int match_error_inactive_match = 2131820742;
        public static int match_error_locally_modified = 2131820743;
        public static int max_Banner_id = 2131820744;
        public static int max_Interstitial_id = 2131820745;
        public static int max_RewardVideo_id = 2131820746;
        public static int moments_ago = 2131820795;
        public static int network_error_operation_failed = 2131820799;
        public static int please_wait = 2131820811;
        public static int project_id = 2131820814;
        public static int quick_game = 2131820815;
        public static int quick_game_explanation = 2131820816;
        public static int score_label = 2131820824;
        public static int see_invitations = 2131820826;
        public static int see_invitations_explanation = 2131820827;
        public static int select_conflicted_game = 2131820828;
        public static int show_snapshots_error = 2131820829;
        public static int sign_out = 2131820830;
        public static int signin_other_error = 2131820831;
        public static int single_player = 2131820832;
        public static int single_player_explanation = 2131820833;
        public static int snapshotimage_description = 2131820834;
        public static int status_exception_error = 2131820836;
        public static int status_multiplayer_error_not_trusted_tester = 2131820837;
        public static int title_load_game = 2131820838;
        public static int unexpected_status = 2131820998;
        public static int unityads_game_id = 2131820999;
        public static int unityads_interstitial = 2131821000;
        public static int unityads_project_id = 2131821001;
        public static int unityads_rewarded_video = 2131821002;
        public static int vungle_app_id = 2131821003;
        public static int vungle_interstitial = 2131821004;
        public static int vungle_rewarded = 2131821005;
        public static int write_snapshot_error = 2131821007;
        
        private string() {}
    }
    
    public static final class style {
        public static int ActivityTheme = 2131886080;
        public static int AlertBar = 2131886081;
        public static int AppBaseTheme = 2131886087;
        public static int AppTheme = 2131886088;
        public static int AppTheme_AdAttribution = 2131886089;
        public static int ConflictDisplay = 2131886250;
        public static int GameplayDisplay = 2131886251;
        public static int GameplayLevelText = 2131886252;
        public static int GameplayQuestionText = 2131886253;
        public static int GameplayRatingBar = 2131886254;
        public static int LevelButton = 2131886257;
        public static int LevelRow = 2131886258;
        public static int MainDisplay = 2131886260;
        public static int MainDisplayScrollView = 2131886261;
        public static int MainLayout = 2131886262;
        public static int MyCustomDialogStyle = 2131886277;
        public static int SignInButton = 2131886305;
        public static int SignInOutBar = 2131886306;
        public static int SignInOutBarBlurb = 2131886307;
        public static int SignOutButton = 2131886308;
        public static int WorldButton = 2131886481;
        public static int WorldDisplay = 2131886482;
        public static int WorldSelectorBar = 2131886483;
        public static int full_screen_dialog = 2131886520;
        
        private style() {}
    }
    
    public static final class xml {
        public static int network_security_config = 2132017157;
        
        private xml() {}
    }
}
