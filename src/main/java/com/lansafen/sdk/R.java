package com.lansafen.sdk;

public final class R {
    private R() {}

    public static final class color {
        public static int black = 2131034155;
        public static int white = 2131035084;

        private color() {}
    }

    public static final class drawable {
        public static int bg_white_round = 2131165462;
        public static int btn_gray_round = 2131165469;
        public static int btn_pink_round = 2131165470;

        private drawable() {}
    }

    public static final class id {
        public static int btnAgree = 2131230972;
        public static int btnCancel = 2131230974;
        public static int btnConfirm = 2131230976;
        public static int btnRefuse = 2131230979;
        public static int content = 2131231045;
        public static int message = 2131232442;
        public static int title = 2131232790;

        private id() {
        }
    }

    public static final class layout {
        public static int dialog_privacy_policy = 2131427411;
        public static int dialog_revoke_privacy = 2131427412;

        private layout() {
        }
    }

    public static final class string {
        public static int agreement_content = 2131755039;
        public static int colorAccent = 2131755093;
        public static int privacy_policy = 2131755379;
        public static int privacy_policy_title = 2131755380;
        public static int sDefault = 2131755382;

        private string() {
        }
    }

    public static final class style {
        public static int dialog_center = 2131821721;

        private style() {
        }
    }
}
