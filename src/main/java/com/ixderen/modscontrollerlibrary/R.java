package com.ixderen.modscontrollerlibrary;

public final class R {
    private R() {
    }

    public static final class array {
        private array() {
        }

        public static int notifi_messages = 2130903040;
        public static int times = 2130903041;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_notifications = 2131230902;
        public static int round_green = 2131230981;
        public static int round_red = 2131230982;
    }

    public static final class id {
        private id() {
        }

        public static int text = 2131296768;
    }

    public static final class layout {
        private layout() {
        }

        public static int custom_toast = 2131492903;
    }

    public static final class string {
        private string() {
        }

        public static int base_url = 2131951648;
    }
}
