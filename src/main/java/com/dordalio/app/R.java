package com.dordalio.app;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int smax_icon_background = 2131099741;

        public static int smax_window_background = 2131099742;
    }

    public static final class drawable {
        private drawable() {}

        public static int agent_administrator = 2131230800;

        public static int agent_astrologer = 2131230801;

        public static int agent_chef = 2131230802;

        public static int agent_doctor = 2131230803;

        public static int agent_engineer = 2131230804;

        public static int agent_fashion_designer = 2131230805;

        public static int agent_financial_advisor = 2131230806;

        public static int agent_fitness_trainer = 2131230807;

        public static int agent_legal_counsel = 2131230808;

        public static int agent_mechanic = 2131230809;

        public static int agent_philosopher = 2131230810;

        public static int agent_poet = 2131230811;

        public static int agent_scientist = 2131230812;

        public static int agent_teacher = 2131230813;

        public static int ic_launcher_background = 2131230851;

        public static int ic_launcher_foreground = 2131230852;

        public static int ic_launcher_monochrome = 2131230853;

        public static int logo_bytedance_color = 2131230857;

        public static int logo_chatgpt = 2131230858;

        public static int logo_claude = 2131230859;

        public static int logo_deepseek = 2131230860;

        public static int logo_elevenlabs = 2131230861;

        public static int logo_flux = 2131230862;

        public static int logo_gemini = 2131230863;

        public static int logo_gemma = 2131230864;

        public static int logo_grok = 2131230865;

        public static int logo_ideogram = 2131230866;

        public static int logo_kling = 2131230867;

        public static int logo_krea = 2131230868;

        public static int logo_llama = 2131230869;

        public static int logo_luma = 2131230870;

        public static int logo_midjourney = 2131230871;

        public static int logo_minimax = 2131230872;

        public static int logo_mistral = 2131230873;

        public static int logo_moonshot = 2131230874;

        public static int logo_nova_color = 2131230875;

        public static int logo_nvidia = 2131230876;

        public static int logo_pika = 2131230877;

        public static int logo_pragg = 2131230878;

        public static int logo_qwen = 2131230879;

        public static int logo_runway = 2131230880;

        public static int logo_stability_color = 2131230881;

        public static int logo_stepfun = 2131230882;

        public static int logo_suno = 2131230883;

        public static int logo_udio = 2131230884;

        public static int logo_wan = 2131230885;

        public static int logo_z_ai = 2131230886;

        public static int smax_logo = 2131230900;

        public static int smax_wordmark = 2131230901;

        public static int smax_wordmark_light = 2131230902;
    }

    public static final class font {
        private font() {}

        public static int inter_bold = 2131296256;

        public static int inter_medium = 2131296257;

        public static int inter_regular = 2131296258;

        public static int inter_semibold = 2131296259;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131623936;

        public static int ic_launcher_foreground = 2131623937;

        public static int ic_launcher_round = 2131623938;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131689504;

        public static int app_tagline = 2131689505;
    }

    public static final class style {
        private style() {}

        public static int Theme_DordaLio = 2131755279;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 2131886080;

        public static int data_extraction_rules = 2131886081;

        public static int file_paths = 2131886082;

        public static int network_security_config = 2131886083;
    }
}
