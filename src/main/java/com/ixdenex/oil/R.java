package com.ixdenex.oil;

public final class R {
    public static final class anim {
        public static final int menu_in = 0x7f040000;
        public static final int menu_out = 0x7f040001;
        public static final int slide_in_from_bottom = 0x7f040002;
        public static final int slide_in_from_top = 0x7f040003;
        public static final int slide_out_to_bottom = 0x7f040004;
        public static final int slide_out_to_top = 0x7f040005;
        public static final int update_loading_progressbar_anim = 0x7f040006;
    }
    public static final class attr {
        public static final int auto_play = 0x7f010004;
        public static final int civ_border_color = 0x7f010001;
        public static final int civ_border_overlay = 0x7f010002;
        public static final int civ_border_width = 0x7f010000;
        public static final int civ_fill_color = 0x7f010003;
        public static final int clipPadding = 0x7f010019;
        public static final int drag_edge = 0x7f01002e;
        public static final int footerColor = 0x7f01001e;
        public static final int footerLineHeight = 0x7f01001d;
        public static final int footerTriangleHeight = 0x7f01001f;
        public static final int hint_text = 0x7f010026;
        public static final int hint_visible = 0x7f010028;
        public static final int horizontalSwipeOffset = 0x7f01002f;
        public static final int image_src = 0x7f010027;
        public static final int image_visible = 0x7f010029;
        public static final int noImage_height = 0x7f01002d;
        public static final int noImage_src = 0x7f01002a;
        public static final int noImage_visible = 0x7f01002b;
        public static final int noImage_width = 0x7f01002c;
        public static final int ptrAdapterViewBackground = 0x7f010015;
        public static final int ptrAnimationStyle = 0x7f010011;
        public static final int ptrDrawable = 0x7f01000b;
        public static final int ptrDrawableBottom = 0x7f010017;
        public static final int ptrDrawableEnd = 0x7f01000d;
        public static final int ptrDrawableStart = 0x7f01000c;
        public static final int ptrDrawableTop = 0x7f010016;
        public static final int ptrHeaderBackground = 0x7f010006;
        public static final int ptrHeaderSubTextColor = 0x7f010008;
        public static final int ptrHeaderTextColor = 0x7f010007;
        public static final int ptrHeaderTextAppearance = 0x7f01000f;
        public static final int ptrListViewExtrasEnabled = 0x7f010013;
        public static final int ptrMode = 0x7f010009;
        public static final int ptrOverScroll = 0x7f01000e;
        public static final int ptrRefreshableViewBackground = 0x7f010005;
        public static final int ptrRotateDrawableWhilePulling = 0x7f010014;
        public static final int ptrScrollingWhileRefreshingEnabled = 0x7f010012;
        public static final int ptrShowIndicator = 0x7f01000a;
        public static final int ptrSubHeaderTextAppearance = 0x7f010010;
        public static final int show_mode = 0x7f010031;
        public static final int textColor = 0x7f01001a;
        public static final int textSizeNormal = 0x7f01001b;
        public static final int textSizeSelected = 0x7f01001c;
        public static final int titlePadding = 0x7f010018;
        public static final int title_back_visible = 0x7f010023;
        public static final int title_other_text = 0x7f010021;
        public static final int title_spare_src = 0x7f010025;
        public static final int title_spare_visible = 0x7f010022;
        public static final int title_text = 0x7f010020;
        public static final int title_text_other_visible = 0x7f010024;
        public static final int verticalSwipeOffset = 0x7f010030;
    }
    public static final class color {
        public static final int backgroundColor = 0x7f080000;
        public static final int backgroundColorPress = 0x7f080001;
        public static final int bg = 0x7f080002;
        public static final int bg_gray = 0x7f080003;
        public static final int black = 0x7f080004;
        public static final int blue = 0x7f080005;
        public static final int blue_rim = 0x7f080006;
        public static final int color1 = 0x7f080007;
        public static final int color2 = 0x7f080008;
        public static final int color3 = 0x7f080009;
        public static final int color4 = 0x7f08000a;
        public static final int color5 = 0x7f08000b;
        public static final int color6 = 0x7f08000c;
        public static final int color7 = 0x7f08000d;
        public static final int color8 = 0x7f08000e;
        public static final int deep_red = 0x7f08000f;
        public static final int edit_gray = 0x7f080010;
        public static final int gray_line = 0x7f080011;
        public static final int gray_line1 = 0x7f080012;
        public static final int gray_line2 = 0x7f080013;
        public static final int gray_text = 0x7f080014;
        public static final int hint = 0x7f080015;
        public static final int label = 0x7f080016;
        public static final int line = 0x7f080017;
        public static final int main = 0x7f080018;
        public static final int main_red = 0x7f080019;
        public static final int normal = 0x7f08001a;
        public static final int orange = 0x7f08001b;
        public static final int orange1 = 0x7f08001c;
        public static final int tab_indicator_text = 0x7f080020;
        public static final int transparent = 0x7f08001d;
        public static final int transparent_pop = 0x7f08001e;
        public static final int white = 0x7f08001f;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f070000;
        public static final int activity_vertical_margin = 0x7f070001;
        public static final int add_car_edit_padding = 0x7f070002;
        public static final int add_car_image_label_size = 0x7f070003;
        public static final int add_car_image_margin = 0x7f070004;
        public static final int add_car_iv_height = 0x7f070005;
        public static final int add_car_iv_width = 0x7f070006;
        public static final int add_car_label_padding_top_bottom = 0x7f070007;
        public static final int add_car_label_size = 0x7f070008;
        public static final int add_car_row_margin = 0x7f070009;
        public static final int button_big_size = 0x7f07000a;
        public static final int button_little_padding_dp = 0x7f07000b;
        public static final int button_little_size = 0x7f07000c;
        public static final int button_padding_dp = 0x7f07000d;
        public static final int button_small_size = 0x7f07000e;
        public static final int car_details_row_margin = 0x7f07000f;
        public static final int car_details_text_margin = 0x7f070010;
        public static final int car_details_text_size = 0x7f070011;
        public static final int chat_item_tv_message_size = 0x7f070012;
        public static final int edit_padding = 0x7f070013;
        public static final int edit_size = 0x7f070014;
        public static final int guide_oval_size = 0x7f070015;
        public static final int header_footer_left_right_padding = 0x7f070016;
        public static final int header_footer_top_bottom_padding = 0x7f070017;
        public static final int indicator_corner_radius = 0x7f070018;
        public static final int indicator_internal_padding = 0x7f070019;
        public static final int indicator_right_padding = 0x7f07001a;
        public static final int item_bottom = 0x7f07001b;
        public static final int item_btn = 0x7f07001c;
        public static final int item_content = 0x7f07001d;
        public static final int item_title = 0x7f07001e;
        public static final int labes = 0x7f07001f;
        public static final int labes_draw_padding = 0x7f070020;
        public static final int labes_padding = 0x7f070021;
        public static final int labes_text = 0x7f070022;
        public static final int line_width = 0x7f070023;
        public static final int mycar_item_label_size = 0x7f070024;
        public static final int mycar_text_margin = 0x7f070025;
        public static final int mymsg_item_height = 0x7f070026;
        public static final int mymsg_item_message_size = 0x7f070027;
        public static final int mymsg_item_timestamp_size = 0x7f070028;
        public static final int mymsg_item_tips_height = 0x7f070029;
        public static final int mymsg_item_tips_width = 0x7f07002a;
        public static final int mymsg_item_username_size = 0x7f07002b;
        public static final int title_view = 0x7f07002c;
    }
    public static final class drawable {
        public static final int account = 0x7f020000;
        public static final int ad1 = 0x7f020001;
        public static final int ad2 = 0x7f020002;
        public static final int ad3 = 0x7f020003;
        public static final int announce = 0x7f020004;
        public static final int arrow = 0x7f020005;
        public static final int arrow_right = 0x7f020006;
        public static final int arrowdown = 0x7f020007;
        public static final int arrowdown_act = 0x7f020008;
        public static final int back = 0x7f020009;
        public static final int bg = 0x7f02000a;
        public static final int bg2 = 0x7f02000b;
        public static final int bg3 = 0x7f02000c;
        public static final int broadcast = 0x7f02000d;
        public static final int butane = 0x7f02000e;
        public static final int button_blue_rim_shape = 0x7f02000f;
        public static final int button_gray_rim_shape = 0x7f020010;
        public static final int button_green_shape = 0x7f020011;
        public static final int button_orange_shape = 0x7f020012;
        public static final int button_red_rim_shape = 0x7f020013;
        public static final int button_red_shape = 0x7f020014;
        public static final int button_yellow_shape = 0x7f020015;
        public static final int card = 0x7f020016;
        public static final int carowner = 0x7f020017;
        public static final int charcoalsample = 0x7f020018;
        public static final int checked = 0x7f020019;
        public static final int child_supply_rb_bg_selector = 0x7f02001a;
        public static final int child_supply_title_btn_left_selector = 0x7f02001b;
        public static final int child_supply_title_btn_right_selector = 0x7f02001c;
        public static final int child_supply_title_text_selector = 0x7f02001d;
        public static final int circle_blue = 0x7f02001e;
        public static final int circle_blue_ = 0x7f02001f;
        public static final int circle_green = 0x7f020020;
        public static final int circle_orange = 0x7f020021;
        public static final int circle_yellow = 0x7f020022;
        public static final int coins = 0x7f020023;
        public static final int coins_normal = 0x7f020024;
        public static final int color_red_green = 0x7f020025;
        public static final int company1 = 0x7f020026;
        public static final int consign = 0x7f020027;
        public static final int corner_ll_shape = 0x7f020028;
        public static final int corner_solid_blue_stroke = 0x7f020029;
        public static final int corner_solid_gray = 0x7f02002a;
        public static final int corner_solid_gray_stroke = 0x7f02002b;
        public static final int corner_solid_green = 0x7f02002c;
        public static final int corner_solid_orange = 0x7f02002d;
        public static final int corner_solid_red = 0x7f02002e;
        public static final int corner_solid_yellow = 0x7f02002f;
        public static final int corner_stroke_blue = 0x7f020030;
        public static final int corner_stroke_gray = 0x7f020031;
        public static final int corner_stroke_red = 0x7f020032;
        public static final int corner_stroke_transparent = 0x7f020033;
        public static final int crude_oil = 0x7f020034;
        public static final int default_ptr_flip = 0x7f020035;
        public static final int default_ptr_rotate = 0x7f020036;
        public static final int diesel = 0x7f020037;
        public static final int dispense = 0x7f020038;
        public static final int divider_grey = 0x7f020039;
        public static final int fav = 0x7f02003a;
        public static final int filter = 0x7f02003b;
        public static final int filter_act = 0x7f02003c;
        public static final int frag_title_btn_pressed = 0x7f02003d;
        public static final int fuel_oil = 0x7f02003e;
        public static final int gasoline = 0x7f02003f;
        public static final int gif2 = 0x7f020040;
        public static final int group = 0x7f020041;
        public static final int guide1 = 0x7f020042;
        public static final int guide2 = 0x7f020043;
        public static final int guide3 = 0x7f020044;
        public static final int heixian2x = 0x7f020045;
        public static final int home_title_shape = 0x7f020046;
        public static final int ic_launcher = 0x7f020047;
        public static final int icon = 0x7f020048;
        public static final int icon1 = 0x7f020049;
        public static final int index = 0x7f02004a;
        public static final int index_selected = 0x7f02004b;
        public static final int indicator_arrow = 0x7f02004c;
        public static final int indicator_bg_bottom = 0x7f02004d;
        public static final int indicator_bg_top = 0x7f02004e;
        public static final int item_selector = 0x7f02004f;
        public static final int kerosene = 0x7f020050;
        public static final int label_home = 0x7f020051;
        public static final int label_logistics = 0x7f020052;
        public static final int label_mine = 0x7f020053;
        public static final int label_supplydemand = 0x7f020054;
        public static final int label_transaction = 0x7f020055;
        public static final int layer_1 = 0x7f020056;
        public static final int leavemessage = 0x7f020057;
        public static final int lng = 0x7f020058;
        public static final int loading = 0x7f020059;
        public static final int location = 0x7f02005a;
        public static final int loginicon = 0x7f02005b;
        public static final int logistics = 0x7f02005c;
        public static final int logistics_selected = 0x7f02005d;
        public static final int logo = 0x7f02005e;
        public static final int logo1 = 0x7f02005f;
        public static final int logoout = 0x7f020060;
        public static final int lpg = 0x7f020061;
        public static final int message = 0x7f020062;
        public static final int messageframe = 0x7f020063;
        public static final int more = 0x7f020064;
        public static final int more1 = 0x7f020065;
        public static final int no = 0x7f020066;
        public static final int oillogo = 0x7f020067;
        public static final int ok = 0x7f020068;
        public static final int order = 0x7f020069;
        public static final int other = 0x7f02006a;
        public static final int owner = 0x7f02006b;
        public static final int password = 0x7f02006c;
        public static final int personal = 0x7f02006d;
        public static final int personalinfo = 0x7f02006e;
        public static final int personalinfo_selected = 0x7f02006f;
        public static final int phone = 0x7f020070;
        public static final int phone_blue = 0x7f020071;
        public static final int phone_small = 0x7f020072;
        public static final int popbg = 0x7f020073;
        public static final int pressed_white_gray = 0x7f020074;
        public static final int propane = 0x7f020075;
        public static final int propylene = 0x7f020076;
        public static final int purchase = 0x7f020077;
        public static final int purchase1 = 0x7f020078;
        public static final int purchase2 = 0x7f020079;
        public static final int purchase3 = 0x7f02007a;
        public static final int purchase_1 = 0x7f02007b;
        public static final int qg1 = 0x7f02007c;
        public static final int qg2 = 0x7f02007d;
        public static final int qg3 = 0x7f02007e;
        public static final int qg4 = 0x7f02007f;
        public static final int qi = 0x7f020080;
        public static final int rg_supply_red_shape = 0x7f020081;
        public static final int rocket = 0x7f020082;
        public static final int search = 0x7f020083;
        public static final int secondaryad = 0x7f020084;
        public static final int select = 0x7f020085;
        public static final int select2 = 0x7f020086;
        public static final int select_agreement = 0x7f020087;
        public static final int select_perfect = 0x7f020088;
        public static final int selected = 0x7f020089;
        public static final int selector_attn = 0x7f02008a;
        public static final int selector_corner_solid_red = 0x7f02008b;
        public static final int selector_evaluate = 0x7f02008c;
        public static final int selector_guide_oval = 0x7f02008d;
        public static final int service = 0x7f02008e;
        public static final int serviceicon = 0x7f02008f;
        public static final int shape_boder_grey = 0x7f020090;
        public static final int shape_btn_radius_blue = 0x7f020091;
        public static final int shape_btn_radius_grey = 0x7f020092;
        public static final int shape_btn_radius_orange = 0x7f020093;
        public static final int shape_oval = 0x7f020094;
        public static final int shape_oval_black = 0x7f020095;
        public static final int shape_oval_grey = 0x7f020096;
        public static final int shape_oval_red = 0x7f020097;
        public static final int shape_rect_border_grey = 0x7f020098;
        public static final int shape_rect_border_grey_bg_white = 0x7f020099;
        public static final int shape_upload_image_view_bg = 0x7f02009a;
        public static final int splash = 0x7f02009b;
        public static final int star = 0x7f02009c;
        public static final int star_filled = 0x7f02009d;
        public static final int star_unfilled = 0x7f02009e;
        public static final int start_play = 0x7f02009f;
        public static final int supdem = 0x7f0200a0;
        public static final int supdem_seleted = 0x7f0200a1;
        public static final int supply = 0x7f0200a2;
        public static final int supply1 = 0x7f0200a3;
        public static final int supply_title_btn_selector = 0x7f0200a4;
        public static final int supply_title_red_shape = 0x7f0200a5;
        public static final int supply_title_text_selector = 0x7f0200a6;
        public static final int supply_title_white_shape = 0x7f0200a7;
        public static final int switch_act = 0x7f0200a8;
        public static final int switch_inact = 0x7f0200a9;
        public static final int time1 = 0x7f0200aa;
        public static final int totalicon = 0x7f0200ab;
        public static final int transaction = 0x7f0200ac;
        public static final int transaction_1 = 0x7f0200ad;
        public static final int transaction_selected = 0x7f0200ae;
        public static final int trash = 0x7f0200af;
        public static final int trunk = 0x7f0200b0;
        public static final int unchecked = 0x7f0200b1;
        public static final int upload = 0x7f0200b2;
        public static final int username = 0x7f0200b3;
        public static final int version = 0x7f0200b4;
        public static final int view = 0x7f0200b5;
        public static final int xsearch_loading = 0x7f0200b6;
        public static final int you = 0x7f0200b7;
        public static final int zlistview_arrow = 0x7f0200b8;
    }
    public static final class id {
        public static final int add_car_btn_reset = 0x7f090033;
        public static final int add_car_btn_save = 0x7f090032;
        public static final int add_car_et_brand = 0x7f090029;
        public static final int add_car_et_car_plate_nos = 0x7f090027;
        public static final int add_car_et_contact_name = 0x7f09002a;
        public static final int add_car_et_contact_phone = 0x7f09002b;
        public static final int add_car_et_load_cap = 0x7f090026;
        public static final int add_car_et_vmt = 0x7f090028;
        public static final int add_car_label_brand = 0x7f09001f;
        public static final int add_car_label_car_plate_nos = 0x7f09001b;
        public static final int add_car_label_car_type = 0x7f090015;
        public static final int add_car_label_contact_name = 0x7f090021;
        public static final int add_car_label_contact_phone = 0x7f090023;
        public static final int add_car_label_load_cap = 0x7f090019;
        public static final int add_car_label_product = 0x7f090017;
        public static final int add_car_label_vmt = 0x7f09001d;
        public static final int add_car_llyt_brand = 0x7f09001e;
        public static final int add_car_llyt_car_plate_nos = 0x7f09001a;
        public static final int add_car_llyt_car_type = 0x7f090014;
        public static final int add_car_llyt_contact_name = 0x7f090020;
        public static final int add_car_llyt_contact_phone = 0x7f090022;
        public static final int add_car_llyt_load_cap = 0x7f090018;
        public static final int add_car_llyt_product = 0x7f090016;
        public static final int add_car_llyt_vmt = 0x7f09001c;
        public static final int add_car_spn_car_type = 0x7f090024;
        public static final int add_car_spn_product = 0x7f090025;
        public static final int add_car_sv_content = 0x7f090013;
        public static final int add_car_uliv_1 = 0x7f09002c;
        public static final int add_car_uliv_2 = 0x7f09002d;
        public static final int add_car_uliv_3 = 0x7f09002e;
        public static final int add_car_uliv_4 = 0x7f09002f;
        public static final int add_car_uliv_5 = 0x7f090030;
        public static final int add_car_uliv_6 = 0x7f090031;
        public static final int add_contact_save = 0x7f090081;
        public static final int add_cotact_edit_name = 0x7f09007f;
        public static final int add_cotact_edit_number = 0x7f090080;
        public static final int address_item_tv = 0x7f0901ac;
        public static final int baozhengjin = 0x7f09010b;
        public static final int beizhu_dd = 0x7f09010d;
        public static final int both = 0x7f090003;
        public static final int bottom = 0x7f09000c;
        public static final int btn_back = 0x7f09026c;
        public static final int btn_spare = 0x7f09026d;
        public static final int button = 0x7f09018d;
        public static final int button2 = 0x7f09017e;
        public static final int button3 = 0x7f0901a5;
        public static final int buy_bz = 0x7f0901f0;
        public static final int buy_details_info = 0x7f090085;
        public static final int buy_details_serve = 0x7f090087;
        public static final int buy_details_top = 0x7f090082;
        public static final int buy_details_top1 = 0x7f090083;
        public static final int buy_item_audit = 0x7f09008a;
        public static final int buy_item_buy = 0x7f09008d;
        public static final int buy_item_count = 0x7f09008b;
        public static final int buy_item_date = 0x7f09008e;
        public static final int buy_item_place = 0x7f09008c;
        public static final int buy_item_thing = 0x7f090089;
        public static final int buy_item_type = 0x7f090088;
        public static final int cancel = 0x7f09009a;
        public static final int car_details_lv_main = 0x7f0900c0;
        public static final int car_details_tv_owner = 0x7f0900bd;
        public static final int car_details_tv_pub_date = 0x7f0900bf;
        public static final int chat_item_tv_message = 0x7f090091;
        public static final int chat_lv = 0x7f090035;
        public static final int child_supply_filtrate = 0x7f090096;
        public static final int child_supply_products_kinds = 0x7f090095;
        public static final int child_supply_products_title = 0x7f090097;
        public static final int confirm_et_address = 0x7f090040;
        public static final int confirm_et_phone = 0x7f09003e;
        public static final int confirm_label_1 = 0x7f09003b;
        public static final int confirm_label_address = 0x7f09003f;
        public static final int confirm_label_phone = 0x7f09003d;
        public static final int confirm_label_route = 0x7f090038;
        public static final int confirm_label_start_time = 0x7f090036;
        public static final int confirm_llyt_route = 0x7f090039;
        public static final int confirm_spn_from = 0x7f09003a;
        public static final int confirm_spn_start_time = 0x7f090037;
        public static final int confirm_spn_to = 0x7f09003c;
        public static final int deal_item_audit = 0x7f09009d;
        public static final int deal_item_count = 0x7f0900a0;
        public static final int deal_item_delete = 0x7f09009f;
        public static final int deal_item_hotsale = 0x7f09009e;
        public static final int deal_item_place = 0x7f0900a1;
        public static final int deal_item_price = 0x7f0900a2;
        public static final int deal_item_thing = 0x7f09009c;
        public static final int deal_item_type = 0x7f09009b;
        public static final int disabled = 0x7f090004;
        public static final int entrust_btn_call = 0x7f0900a9;
        public static final int entrust_btn_commit = 0x7f0900a8;
        public static final int entrust_edit_info = 0x7f0900a7;
        public static final int entrust_edit_number = 0x7f0900a6;
        public static final int evaluate1_star1 = 0x7f090041;
        public static final int evaluate1_star2 = 0x7f090042;
        public static final int evaluate1_star3 = 0x7f090043;
        public static final int evaluate1_star4 = 0x7f090044;
        public static final int evaluate1_star5 = 0x7f090045;
        public static final int evaluate2_star1 = 0x7f090046;
        public static final int evaluate2_star2 = 0x7f090047;
        public static final int evaluate2_star3 = 0x7f090048;
        public static final int evaluate2_star4 = 0x7f090049;
        public static final int evaluate2_star5 = 0x7f09004a;
        public static final int evaluate_btn_commit = 0x7f09004c;
        public static final int evaluate_edit = 0x7f09004b;
        public static final int evaluation_star1 = 0x7f0900ac;
        public static final int evaluation_star2 = 0x7f0900ad;
        public static final int evaluation_star3 = 0x7f0900ae;
        public static final int evaluation_star4 = 0x7f0900af;
        public static final int evaluation_star5 = 0x7f0900b0;
        public static final int fl_inner = 0x7f0901c9;
        public static final int flip = 0x7f09000a;
        public static final int forgetpass_btn_confim = 0x7f0900ba;
        public static final int forgetpass_btn_getcode = 0x7f0900b5;
        public static final int forgetpass_edit_code = 0x7f0900b7;
        public static final int forgetpass_edit_number = 0x7f0900b6;
        public static final int forgetpass_edit_password = 0x7f0900b8;
        public static final int forgetpass_edit_password_ = 0x7f0900b9;
        public static final int frag_home_menu_buy = 0x7f0901a8;
        public static final int frag_home_menu_carowner = 0x7f0901a9;
        public static final int frag_home_menu_shipper = 0x7f0901aa;
        public static final int frag_home_menu_supply = 0x7f0901a7;
        public static final int frag_home_menu_trade = 0x7f0901ab;
        public static final int frag_home_pop_rg = 0x7f0901a6;
        public static final int frag_home_rb_buy = 0x7f0900c8;
        public static final int frag_home_rb_entrust = 0x7f0900c9;
        public static final int frag_home_rb_publish = 0x7f0900ca;
        public static final int frag_home_rg = 0x7f0900c7;
        public static final int frag_list = 0x7f0900cf;
        public static final int frag_mine_btn_account = 0x7f0900e0;
        public static final int frag_mine_btn_business = 0x7f0900e4;
        public static final int frag_mine_btn_collection = 0x7f0900e1;
        public static final int frag_mine_btn_exist = 0x7f0900e8;
        public static final int frag_mine_btn_integral = 0x7f0900e2;
        public static final int frag_mine_btn_order = 0x7f0900e5;
        public static final int frag_mine_btn_serve = 0x7f0900e6;
        public static final int frag_mine_btn_team = 0x7f0900e3;
        public static final int frag_mine_btn_version = 0x7f0900e7;
        public static final int frag_mine_certification = 0x7f0900dc;
        public static final int frag_mine_company_name = 0x7f0900de;
        public static final int frag_mine_head = 0x7f0900d9;
        public static final int frag_mine_level = 0x7f0900dd;
        public static final int frag_mine_line = 0x7f0900da;
        public static final int frag_mine_line1 = 0x7f0900df;
        public static final int frag_mine_name = 0x7f0900db;
        public static final int frag_supply_content = 0x7f0900d7;
        public static final int framecontent = 0x7f090158;
        public static final int go_camera = 0x7f090099;
        public static final int go_photos = 0x7f090098;
        public static final int gridview = 0x7f090000;
        public static final int guide_item_iv_main = 0x7f09011f;
        public static final int guide_last_btn_fast = 0x7f090122;
        public static final int guide_last_btn_login = 0x7f090120;
        public static final int guide_last_btn_register = 0x7f090121;
        public static final int guide_oval = 0x7f09004e;
        public static final int guide_vp_main = 0x7f09004d;
        public static final int head = 0x7f090090;
        public static final int help_titleview = 0x7f090128;
        public static final int home_bottom = 0x7f09012a;
        public static final int home_content = 0x7f090131;
        public static final int home_frag_ed = 0x7f0900c3;
        public static final int home_frag_menu = 0x7f0900c2;
        public static final int home_frag_more = 0x7f0900cb;
        public static final int home_frag_more1 = 0x7f0900cc;
        public static final int home_frag_search = 0x7f0900c4;
        public static final int home_frag_title = 0x7f0900c1;
        public static final int home_group_labels = 0x7f09012b;
        public static final int home_pullscrollview = 0x7f09007a;
        public static final int home_radio_home = 0x7f09012c;
        public static final int home_radio_logistics = 0x7f09012e;
        public static final int home_radio_mine = 0x7f090130;
        public static final int home_radio_supplydemand = 0x7f09012d;
        public static final int home_radio_transaction = 0x7f09012f;
        public static final int homeoil_item_oil_name = 0x7f090132;
        public static final int homeoil_item_oil_price = 0x7f090133;
        public static final int integral_buy_resource_tv = 0x7f090052;
        public static final int integral_sell_resource_tv = 0x7f090053;
        public static final int integral_sign_date = 0x7f090051;
        public static final int integral_sign_tv = 0x7f090050;
        public static final int item_order_btn_evaluate = 0x7f090139;
        public static final int item_order_invalid_reason = 0x7f09013c;
        public static final int item_order_remaining_time = 0x7f09013a;
        public static final int item_order_tv_id = 0x7f090134;
        public static final int item_order_tv_invalid_reason = 0x7f09013d;
        public static final int item_order_tv_product_name = 0x7f090136;
        public static final int item_order_tv_product_num = 0x7f090137;
        public static final int item_order_tv_product_total = 0x7f090138;
        public static final int item_order_tv_remaining_time = 0x7f09013b;
        public static final int item_order_tv_time = 0x7f090135;
        public static final int kuchun = 0x7f090103;
        public static final int label = 0x7f090140;
        public static final int label_label = 0x7f09013e;
        public static final int label_value = 0x7f09013f;
        public static final int lay_down = 0x7f090010;
        public static final int layout_register_successful = 0x7f0901ce;
        public static final int leavemsg_btn_msg = 0x7f090144;
        public static final int leavemsg_edit_msg = 0x7f090143;
        public static final int left = 0x7f09000d;
        public static final int license_iv = 0x7f0900ce;
        public static final int liii = 0x7f0901c4;
        public static final int linkmanMobile1 = 0x7f090262;
        public static final int linkmanMobile2 = 0x7f090264;
        public static final int linkmanMobile3 = 0x7f090266;
        public static final int linkmanName1 = 0x7f090261;
        public static final int linkmanName2 = 0x7f090263;
        public static final int linkmanName3 = 0x7f090265;
        public static final int ll = 0x7f09014b;
        public static final int ll1 = 0x7f090150;
        public static final int ll2 = 0x7f090155;
        public static final int loading_tv_msg = 0x7f0900a5;
        public static final int loading_tv_title = 0x7f0900a3;
        public static final int login_btn_login = 0x7f090147;
        public static final int login_btn_password = 0x7f090149;
        public static final int login_btn_register = 0x7f090148;
        public static final int login_edit_number = 0x7f090145;
        public static final int login_edit_password = 0x7f090146;
        public static final int logistics_filtrate = 0x7f0900d6;
        public static final int logistics_frag_rg = 0x7f0900d0;
        public static final int logistics_kinds = 0x7f0900d4;
        public static final int logistics_status = 0x7f0900d5;
        public static final int logistics_title_carowner = 0x7f0900d1;
        public static final int logistics_title_publish = 0x7f0900d3;
        public static final int logistics_title_shipper = 0x7f0900d2;
        public static final int manualOnly = 0x7f090005;
        public static final int message = 0x7f0900b2;
        public static final int messageList_btn_delete = 0x7f09015e;
        public static final int messageList_lv = 0x7f09005f;
        public static final int myaccount_btn_intro_level = 0x7f09005a;
        public static final int myaccount_btn_level_up = 0x7f09005b;
        public static final int myaccount_lv_main = 0x7f09005c;
        public static final int myaccount_tv_lv1 = 0x7f090057;
        public static final int myaccount_tv_lv2 = 0x7f090058;
        public static final int myaccount_tv_lv3 = 0x7f090059;
        public static final int mybizcard_content = 0x7f09005d;
        public static final int mybizcard_editing_btn_basal = 0x7f0900e9;
        public static final int mybizcard_editing_btn_detailed = 0x7f0900ea;
        public static final int mybizcard_editing_btn_save = 0x7f0900ec;
        public static final int mybizcard_editing_content = 0x7f0900eb;
        public static final int mybizcard_editing_edtTxt_company_info = 0x7f0900ef;
        public static final int mybizcard_editing_iv_1 = 0x7f0900f0;
        public static final int mybizcard_editing_iv_2 = 0x7f0900f1;
        public static final int mybizcard_editing_iv_3 = 0x7f0900f2;
        public static final int mybizcard_editing_iv_4 = 0x7f0900f3;
        public static final int mybizcard_editing_iv_5 = 0x7f0900f4;
        public static final int mybizcard_editing_iv_logo = 0x7f0900ed;
        public static final int mybizcard_editing_label_company_info = 0x7f0900ee;
        public static final int mybizcard_icon = 0x7f0900f5;
        public static final int mybizcard_line = 0x7f0900f7;
        public static final int mybizcard_vip = 0x7f0900f6;
        public static final int mycal_lyt_car_type = 0x7f090159;
        public static final int mycar_item_tv_plate_num = 0x7f09015c;
        public static final int mycar_item_tv_truck_type = 0x7f09015a;
        public static final int mycar_lv_main = 0x7f09005e;
        public static final int mycar_lyt_car_plate_nos = 0x7f09015b;
        public static final int mylinear = 0x7f090157;
        public static final int myorder_tv_tips = 0x7f090056;
        public static final int owner_details_btn_contact = 0x7f09006a;
        public static final int owner_details_iv_car = 0x7f090061;
        public static final int owner_details_label_car_load = 0x7f090063;
        public static final int owner_details_label_ship_addr = 0x7f090065;
        public static final int owner_details_label_target_addr = 0x7f090067;
        public static final int owner_details_tv_car_load = 0x7f090064;
        public static final int owner_details_tv_car_type = 0x7f090060;
        public static final int owner_details_tv_price = 0x7f090062;
        public static final int owner_details_tv_ship_addr = 0x7f090066;
        public static final int owner_details_tv_target_addr = 0x7f090068;
        public static final int owner_details_vp_content = 0x7f090069;
        public static final int owner_item_audit = 0x7f090161;
        public static final int owner_item_car = 0x7f09015f;
        public static final int owner_item_destination = 0x7f090166;
        public static final int owner_item_img = 0x7f090162;
        public static final int owner_item_load = 0x7f090163;
        public static final int owner_item_lyt_place = 0x7f090164;
        public static final int owner_item_place = 0x7f090165;
        public static final int owner_item_price = 0x7f090167;
        public static final int owner_item_status = 0x7f090160;
        public static final int pager = 0x7f090055;
        public static final int pagerindicator = 0x7f090054;
        public static final int perfectinfo_btn_save = 0x7f090174;
        public static final int perfectinfo_btn_upload_logo = 0x7f090171;
        public static final int perfectinfo_chb_company = 0x7f090169;
        public static final int perfectinfo_chb_personal = 0x7f090168;
        public static final int perfectinfo_company_introduction = 0x7f090172;
        public static final int perfectinfo_edit_company_email = 0x7f090170;
        public static final int perfectinfo_edit_company_location = 0x7f09016d;
        public static final int perfectinfo_edit_company_name = 0x7f09016c;
        public static final int perfectinfo_edit_company_number = 0x7f09016e;
        public static final int perfectinfo_edit_company_site = 0x7f090173;
        public static final int perfectinfo_edit_company_tax = 0x7f09016f;
        public static final int perfectinfo_edit_name = 0x7f09016a;
        public static final int perfectinfo_edit_number = 0x7f09016b;
        public static final int pop_child_buy_date_far = 0x7f09017c;
        public static final int pop_child_buy_date_near = 0x7f09017b;
        public static final int pop_child_buy_date_normal = 0x7f09017a;
        public static final int pop_child_buy_date_rg = 0x7f090179;
        public static final int pop_child_buy_filtrate_ok = 0x7f09017d;
        public static final int pop_child_buy_num_less = 0x7f090177;
        public static final int pop_child_buy_num_normal = 0x7f090176;
        public static final int pop_child_buy_num_rg = 0x7f090175;
        public static final int pop_child_buy_price_more = 0x7f090178;
        public static final int pop_child_supply_air = 0x7f090190;
        public static final int pop_child_supply_air_ll = 0x7f09019b;
        public static final int pop_child_supply_air_rb_all = 0x7f09019d;
        public static final int pop_child_supply_air_rb_butane = 0x7f0901a3;
        public static final int pop_child_supply_air_rb_else = 0x7f0901a0;
        public static final int pop_child_supply_air_rb_lng = 0x7f09019f;
        public static final int pop_child_supply_air_rb_lpg = 0x7f09019e;
        public static final int pop_child_supply_air_rb_propane = 0x7f0901a2;
        public static final int pop_child_supply_air_rb_propylene = 0x7f0901a4;
        public static final int pop_child_supply_air_rg = 0x7f09019c;
        public static final int pop_child_supply_air_rg1 = 0x7f0901a1;
        public static final int pop_child_supply_filtrate_ok = 0x7f09018b;
        public static final int pop_child_supply_filtrate_ok1 = 0x7f09018c;
        public static final int pop_child_supply_filtrate_rg = 0x7f09017f;
        public static final int pop_child_supply_kinds_rg = 0x7f09018e;
        public static final int pop_child_supply_num_high = 0x7f090186;
        public static final int pop_child_supply_num_low = 0x7f090185;
        public static final int pop_child_supply_oil = 0x7f09018f;
        public static final int pop_child_supply_oil_ll = 0x7f090191;
        public static final int pop_child_supply_oil_rb_all = 0x7f090193;
        public static final int pop_child_supply_oil_rb_crude = 0x7f09019a;
        public static final int pop_child_supply_oil_rb_diesel = 0x7f090198;
        public static final int pop_child_supply_oil_rb_else = 0x7f090196;
        public static final int pop_child_supply_oil_rb_fuel_oil = 0x7f090199;
        public static final int pop_child_supply_oil_rb_gasoline = 0x7f090194;
        public static final int pop_child_supply_oil_rb_kerosene = 0x7f090195;
        public static final int pop_child_supply_oil_rg = 0x7f090192;
        public static final int pop_child_supply_oil_rg1 = 0x7f090197;
        public static final int pop_child_supply_price_high = 0x7f090184;
        public static final int pop_child_supply_price_low = 0x7f090183;
        public static final int pop_child_supply_rb_price_high = 0x7f090182;
        public static final int pop_child_supply_rb_price_low = 0x7f090181;
        public static final int pop_child_supply_rb_price_normal = 0x7f090180;
        public static final int pop_logistics_filter_ed_left = 0x7f0901ae;
        public static final int pop_logistics_filter_ed_right = 0x7f0901af;
        public static final int pop_logistics_filter_ok = 0x7f0901b0;
        public static final int pop_logistics_filter_tv = 0x7f0901ad;
        public static final int pop_logistics_layout = 0x7f0901b1;
        public static final int pop_logistics_rb0 = 0x7f0901b3;
        public static final int pop_logistics_rb1 = 0x7f0901b4;
        public static final int pop_logistics_rb2 = 0x7f0901b5;
        public static final int pop_logistics_rg = 0x7f0901b2;
        public static final int product_details_iv_icon = 0x7f0900bb;
        public static final int product_details_label_owner = 0x7f0900bc;
        public static final int product_details_label_pub_time = 0x7f0900be;
        public static final int product_details_lv_main = 0x7f0900fb;
        public static final int product_details_tv_eff_time = 0x7f0900f9;
        public static final int product_details_tv_supplier = 0x7f0900f8;
        public static final int prompt_btn_cancel = 0x7f0901b7;
        public static final int prompt_btn_sure = 0x7f0901b9;
        public static final int prompt_line = 0x7f0901b8;
        public static final int prompt_msg = 0x7f0901b6;
        public static final int provience_item_name = 0x7f0901ba;
        public static final int provision_buju = 0x7f0901bb;
        public static final int provision_item_audit = 0x7f0901be;
        public static final int provision_item_count = 0x7f0901c3;
        public static final int provision_item_date = 0x7f0901c8;
        public static final int provision_item_hotsale = 0x7f0901bf;
        public static final int provision_item_place = 0x7f0901c5;
        public static final int provision_item_price = 0x7f0901c6;
        public static final int provision_item_productGrade = 0x7f0901c0;
        public static final int provision_item_productStandard = 0x7f0901c2;
        public static final int provision_item_provision = 0x7f0901c7;
        public static final int provision_item_specId = 0x7f0901c1;
        public static final int provision_item_thing = 0x7f0901bd;
        public static final int provision_item_type = 0x7f0901bc;
        public static final int pullDownFromTop = 0x7f090006;
        public static final int pullFromEnd = 0x7f090007;
        public static final int pullFromStart = 0x7f090008;
        public static final int pullUpFromBottom = 0x7f090009;
        public static final int pull_out = 0x7f090011;
        public static final int pull_to_load_footer_content = 0x7f0900b3;
        public static final int pull_to_load_footer_hint_textview = 0x7f0900b4;
        public static final int pull_to_load_footer_progressbar = 0x7f0900a4;
        public static final int pull_to_refresh_header_arrow = 0x7f090126;
        public static final int pull_to_refresh_header_content = 0x7f090123;
        public static final int pull_to_refresh_header_hint_textview = 0x7f090125;
        public static final int pull_to_refresh_header_progressbar = 0x7f090127;
        public static final int pull_to_refresh_header_text = 0x7f090124;
        public static final int pull_to_refresh_image = 0x7f0901ca;
        public static final int pull_to_refresh_progress = 0x7f0901cb;
        public static final int pull_to_refresh_sub_text = 0x7f0901cd;
        public static final int pull_to_refresh_text = 0x7f0901cc;
        public static final int qg_fragment_bz = 0x7f090117;
        public static final int qg_fragment_fbsj = 0x7f090111;
        public static final int qg_fragment_fhd = 0x7f090115;
        public static final int qg_fragment_gf = 0x7f090110;
        public static final int qg_fragment_gg = 0x7f090113;
        public static final int qg_fragment_gg1 = 0x7f090112;
        public static final int qg_fragment_jhd = 0x7f090114;
        public static final int qg_fragment_ysfs = 0x7f090116;
        public static final int qianggou_buju = 0x7f090118;
        public static final int qianggou_listview = 0x7f09007b;
        public static final int qianggou_listview_gq = 0x7f0900cd;
        public static final int qianggou_originalPrice = 0x7f09011d;
        public static final int qianggou_panicBuyDate = 0x7f09011a;
        public static final int qianggou_panicBuyId = 0x7f09011e;
        public static final int qianggou_panicBuyPrice = 0x7f09011b;
        public static final int qianggou_productName = 0x7f090119;
        public static final int qidongye = 0x7f09004f;
        public static final int qiugou_chanpinjiage = 0x7f0901e6;
        public static final int qiugou_zhiliangbiaozhun = 0x7f0901e4;
        public static final int register_agree = 0x7f0901da;
        public static final int register_btn_agreement = 0x7f0901db;
        public static final int register_btn_getcode = 0x7f0901d3;
        public static final int register_btn_look_member = 0x7f0901cf;
        public static final int register_btn_register = 0x7f0901d9;
        public static final int register_btn_skip = 0x7f0901d2;
        public static final int register_btn_upgrade_member = 0x7f0901d1;
        public static final int register_edit_code = 0x7f0901d5;
        public static final int register_edit_number = 0x7f0901d4;
        public static final int register_edit_password = 0x7f0901d7;
        public static final int register_edit_password_ = 0x7f0901d8;
        public static final int register_edit_username = 0x7f0901d6;
        public static final int register_member = 0x7f0901d0;
        public static final int release_btn_owner = 0x7f0901df;
        public static final int release_btn_provision = 0x7f0901dc;
        public static final int release_btn_purchase = 0x7f0901de;
        public static final int release_btn_shipper = 0x7f0901dd;
        public static final int release_buy_btn_commit = 0x7f0901f5;
        public static final int release_buy_btn_save = 0x7f0901f4;
        public static final int release_buy_date = 0x7f0901ee;
        public static final int release_buy_edit_amount = 0x7f0901e8;
        public static final int release_buy_edit_note = 0x7f0901f1;
        public static final int release_buy_edit_origin = 0x7f0901e3;
        public static final int release_buy_edit_price = 0x7f0901e7;
        public static final int release_buy_edit_standard = 0x7f0901e5;
        public static final int release_buy_line_specifications = 0x7f0901e9;
        public static final int release_buy_p = 0x7f0901e2;
        public static final int release_buy_r1 = 0x7f0901f2;
        public static final int release_buy_r2 = 0x7f0901f3;
        public static final int release_buy_spinner_city = 0x7f0901ec;
        public static final int release_buy_spinner_kind = 0x7f0901e0;
        public static final int release_buy_spinner_name = 0x7f0901e1;
        public static final int release_buy_spinner_pay = 0x7f0901ed;
        public static final int release_buy_spinner_pick = 0x7f0901ef;
        public static final int release_buy_spinner_province = 0x7f0901eb;
        public static final int release_buy_spinner_specifications = 0x7f0901ea;
        public static final int release_owner_btn_reset = 0x7f090206;
        public static final int release_owner_btn_save = 0x7f090205;
        public static final int release_owner_edit_contact_name = 0x7f090201;
        public static final int release_owner_edit_contact_phone = 0x7f090202;
        public static final int release_owner_edit_delivery_end_date = 0x7f0901fb;
        public static final int release_owner_edit_delivery_start_date = 0x7f0901fa;
        public static final int release_owner_edit_eff_date = 0x7f0901fe;
        public static final int release_owner_edit_price = 0x7f090200;
        public static final int release_owner_edit_start_km = 0x7f0901ff;
        public static final int release_owner_spinner_destination_city = 0x7f0901fd;
        public static final int release_owner_spinner_destination_pr = 0x7f0901fc;
        public static final int release_owner_spinner_place_city = 0x7f0901f9;
        public static final int release_owner_spinner_place_pr = 0x7f0901f8;
        public static final int release_owner_spinner_plate_numbers = 0x7f0901f7;
        public static final int release_owner_sv_content = 0x7f0901f6;
        public static final int release_owner_tv_kind = 0x7f090203;
        public static final int release_owner_tv_name = 0x7f090204;
        public static final int release_provisio_img1 = 0x7f090211;
        public static final int release_provisio_img2 = 0x7f090212;
        public static final int release_provision_btn_commit = 0x7f090221;
        public static final int release_provision_btn_save = 0x7f090220;
        public static final int release_provision_edit_amount = 0x7f09020e;
        public static final int release_provision_edit_note = 0x7f09021b;
        public static final int release_provision_edit_origin = 0x7f09020a;
        public static final int release_provision_edit_price = 0x7f09020d;
        public static final int release_provision_edit_standard = 0x7f09020c;
        public static final int release_provision_line_pay = 0x7f090215;
        public static final int release_provision_line_specifications = 0x7f09020f;
        public static final int release_provision_p = 0x7f090209;
        public static final int release_provision_r1 = 0x7f09021c;
        public static final int release_provision_r2 = 0x7f09021e;
        public static final int release_provision_r_1 = 0x7f09021d;
        public static final int release_provision_r_2 = 0x7f09021f;
        public static final int release_provision_spinner_city = 0x7f090214;
        public static final int release_provision_spinner_kind = 0x7f090207;
        public static final int release_provision_spinner_name = 0x7f090208;
        public static final int release_provision_spinner_pay = 0x7f090216;
        public static final int release_provision_spinner_pick = 0x7f09021a;
        public static final int release_provision_spinner_province = 0x7f090213;
        public static final int release_provision_spinner_specifications = 0x7f090210;
        public static final int release_provison_date1 = 0x7f090217;
        public static final int release_provison_date2 = 0x7f090218;
        public static final int release_provison_date3 = 0x7f090219;
        public static final int release_shipper_btn_reset = 0x7f090233;
        public static final int release_shipper_btn_save = 0x7f090232;
        public static final int release_shipper_edit_dest_details = 0x7f09022e;
        public static final int release_shipper_edit_grade = 0x7f090225;
        public static final int release_shipper_edit_km = 0x7f090227;
        public static final int release_shipper_edit_num = 0x7f090226;
        public static final int release_shipper_edit_other = 0x7f090231;
        public static final int release_shipper_edit_place_details = 0x7f09022a;
        public static final int release_shipper_edit_price = 0x7f090230;
        public static final int release_shipper_spinner_dest_city = 0x7f09022d;
        public static final int release_shipper_spinner_dest_pr = 0x7f09022c;
        public static final int release_shipper_spinner_eff_date = 0x7f09022f;
        public static final int release_shipper_spinner_kind = 0x7f090223;
        public static final int release_shipper_spinner_name = 0x7f090224;
        public static final int release_shipper_spinner_pick_date = 0x7f09022b;
        public static final int release_shipper_spinner_place_city = 0x7f090229;
        public static final int release_shipper_spinner_place_pr = 0x7f090228;
        public static final int release_shipper_sv_content = 0x7f090222;
        public static final int revise_pass_btn_confirm = 0x7f090237;
        public static final int revise_pass_edit_newpass = 0x7f090235;
        public static final int revise_pass_edit_newpass_ = 0x7f090236;
        public static final int revise_pass_edit_oldpass = 0x7f090234;
        public static final int revise_phone_btn_confirm = 0x7f09023c;
        public static final int revise_phone_btn_getcode = 0x7f090239;
        public static final int revise_phone_edit_code = 0x7f09023b;
        public static final int revise_phone_edit_number = 0x7f09023a;
        public static final int revise_phone_edit_password = 0x7f090238;
        public static final int right = 0x7f09000e;
        public static final int rotate = 0x7f09000b;
        public static final int scrollview = 0x7f090001;
        public static final int search_list = 0x7f09007d;
        public static final int search_title = 0x7f09007c;
        public static final int serve_btn_call = 0x7f090240;
        public static final int serve_btn_contact = 0x7f09023d;
        public static final int serve_btn_info1 = 0x7f090244;
        public static final int serve_btn_info2 = 0x7f090245;
        public static final int serve_btn_info3 = 0x7f090246;
        public static final int serve_btn_info4 = 0x7f090247;
        public static final int serve_btn_info5 = 0x7f090248;
        public static final int serve_btn_info6 = 0x7f090249;
        public static final int serve_btn_words = 0x7f090241;
        public static final int serve_contact_status = 0x7f09023e;
        public static final int serve_item = 0x7f09024a;
        public static final int serve_item_label = 0x7f09024b;
        public static final int serve_layout_contact = 0x7f09023f;
        public static final int serve_layout_words = 0x7f090243;
        public static final int serve_words_status = 0x7f090242;
        public static final int shipper_details_info = 0x7f09024e;
        public static final int shipper_details_line = 0x7f090086;
        public static final int shipper_details_serve = 0x7f09024d;
        public static final int shipper_details_top = 0x7f09024c;
        public static final int shipper_item_audit = 0x7f090250;
        public static final int shipper_item_count = 0x7f090253;
        public static final int shipper_item_date = 0x7f090256;
        public static final int shipper_item_destination = 0x7f090255;
        public static final int shipper_item_name = 0x7f090251;
        public static final int shipper_item_norms = 0x7f090254;
        public static final int shipper_item_place = 0x7f090252;
        public static final int shipper_item_shipper = 0x7f090257;
        public static final int shipper_item_type = 0x7f09024f;
        public static final int sub_root_lin = 0x7f0900c5;
        public static final int supply_date = 0x7f09025c;
        public static final int supply_date_tv = 0x7f09025d;
        public static final int supply_details_btn_contact = 0x7f090078;
        public static final int supply_details_iv_product = 0x7f09006b;
        public static final int supply_details_label_num = 0x7f090070;
        public static final int supply_details_label_ship_addr = 0x7f090073;
        public static final int supply_details_tv_name_1 = 0x7f09006c;
        public static final int supply_details_tv_name_2 = 0x7f09006d;
        public static final int supply_details_tv_num = 0x7f090071;
        public static final int supply_details_tv_price = 0x7f09006e;
        public static final int supply_details_tv_price1 = 0x7f090075;
        public static final int supply_details_tv_price2 = 0x7f090077;
        public static final int supply_details_tv_price3 = 0x7f090076;
        public static final int supply_details_tv_ship_addr = 0x7f090074;
        public static final int supply_filter_city_list = 0x7f09018a;
        public static final int supply_filter_city_tv = 0x7f090189;
        public static final int supply_filter_pro_list = 0x7f090188;
        public static final int supply_filter_pro_tv = 0x7f090187;
        public static final int supply_frag_rg = 0x7f0900fc;
        public static final int supply_is_collected = 0x7f09014f;
        public static final int supply_opponent = 0x7f090156;
        public static final int supply_opponent_tv = 0x7f09025b;
        public static final int supply_products_address = 0x7f090153;
        public static final int supply_products_address_tv = 0x7f090152;
        public static final int supply_products_name = 0x7f090259;
        public static final int supply_products_num = 0x7f09025a;
        public static final int supply_products_num_tv = 0x7f090151;
        public static final int supply_products_price = 0x7f090154;
        public static final int supply_products_sell_status = 0x7f09014e;
        public static final int supply_products_status = 0x7f09014d;
        public static final int supply_products_tv = 0x7f09014c;
        public static final int supply_products_type = 0x7f090258;
        public static final int supply_title_buy = 0x7f0900fe;
        public static final int supply_title_publish = 0x7f0900ff;
        public static final int supply_title_supply = 0x7f0900fd;
        public static final int swipe_item = 0x7f09014a;
        public static final int symbol = 0x7f090141;
        public static final int tab_item_iv_line = 0x7f09025f;
        public static final int tab_item_label_text = 0x7f09025e;
        public static final int tab_title = 0x7f09026a;
        public static final int team_mine = 0x7f090260;
        public static final int text = 0x7f090142;
        public static final int textView = 0x7f090072;
        public static final int textView11 = 0x7f09011c;
        public static final int textView2 = 0x7f09006f;
        public static final int textView3 = 0x7f0900fa;
        public static final int textView4 = 0x7f090084;
        public static final int text_other = 0x7f09026e;
        public static final int text_title = 0x7f09026b;
        public static final int tiaozhuan_login = 0x7f0900d8;
        public static final int time_add = 0x7f090267;
        public static final int timepiker_confim = 0x7f090269;
        public static final int timepiker_date = 0x7f090268;
        public static final int timestamp = 0x7f0900b1;
        public static final int tips = 0x7f09015d;
        public static final int titleView = 0x7f090012;
        public static final int titleView1 = 0x7f090034;
        public static final int top = 0x7f09000f;
        public static final int trade_confirm_2_btn = 0x7f09010f;
        public static final int trade_confirm_add = 0x7f090109;
        public static final int trade_confirm_content = 0x7f09007e;
        public static final int trade_confirm_count = 0x7f090108;
        public static final int trade_confirm_max = 0x7f090106;
        public static final int trade_confirm_min = 0x7f090104;
        public static final int trade_confirm_order = 0x7f09010e;
        public static final int trade_confirm_subtract = 0x7f090107;
        public static final int trade_confirm_total = 0x7f09010a;
        public static final int trade_confirm_trading_deposit = 0x7f09010c;
        public static final int trade_confirm_unit_price = 0x7f090102;
        public static final int trade_details_btn_order = 0x7f090079;
        public static final int trade_filtrate = 0x7f090093;
        public static final int trade_item_audit = 0x7f090271;
        public static final int trade_item_count = 0x7f090274;
        public static final int trade_item_hotsale = 0x7f090272;
        public static final int trade_item_place = 0x7f090275;
        public static final int trade_item_price = 0x7f090276;
        public static final int trade_item_productStandard = 0x7f090273;
        public static final int trade_item_thing = 0x7f090270;
        public static final int trade_item_type = 0x7f09026f;
        public static final int trade_menu = 0x7f090101;
        public static final int trade_products_address = 0x7f09027e;
        public static final int trade_products_address_tv = 0x7f09027d;
        public static final int trade_products_kinds = 0x7f090092;
        public static final int trade_products_list = 0x7f090094;
        public static final int trade_products_name = 0x7f090278;
        public static final int trade_products_num = 0x7f09027c;
        public static final int trade_products_num_tv = 0x7f09027b;
        public static final int trade_products_price = 0x7f09027f;
        public static final int trade_products_sell_status = 0x7f09027a;
        public static final int trade_products_status = 0x7f090279;
        public static final int trade_products_type = 0x7f090277;
        public static final int trade_title = 0x7f090100;
        public static final int upload_image_iv_main = 0x7f090280;
        public static final int upload_image_tv_hint = 0x7f090281;
        public static final int user = 0x7f0900aa;
        public static final int username = 0x7f0900ab;
        public static final int view = 0x7f09008f;
        public static final int viewpager = 0x7f0900c6;
        public static final int webview = 0x7f090002;
        public static final int webview_bz = 0x7f090129;
        public static final int xlistview_footer_content = 0x7f090282;
        public static final int xlistview_footer_hint_textview = 0x7f090284;
        public static final int xlistview_footer_progressbar = 0x7f090283;
        public static final int xlistview_header_arrow = 0x7f090287;
        public static final int xlistview_header_content = 0x7f090285;
        public static final int xlistview_header_hint_textview = 0x7f090286;
        public static final int xlistview_header_progressbar = 0x7f090288;
        public static final int zhiliangbiaozhun = 0x7f09020b;
        public static final int zuida_gml = 0x7f090105;
    }
    public static final class layout {
        public static final int activity_add_car = 0x7f030000;
        public static final int activity_chat = 0x7f030001;
        public static final int activity_confirm = 0x7f030002;
        public static final int activity_evaluate = 0x7f030003;
        public static final int activity_guide = 0x7f030004;
        public static final int activity_integral = 0x7f030005;
        public static final int activity_my_order = 0x7f030006;
        public static final int activity_myaccount = 0x7f030007;
        public static final int activity_mybizcard = 0x7f030008;
        public static final int activity_mycar = 0x7f030009;
        public static final int activity_mymsg = 0x7f03000a;
        public static final int activity_owner_details = 0x7f03000b;
        public static final int activity_qianggouxiangqing = 0x7f03000c;
        public static final int activity_qiangliebiao = 0x7f03000d;
        public static final int activity_release_owner = 0x7f03000e;
        public static final int activity_release_shipper = 0x7f03000f;
        public static final int activity_search = 0x7f030010;
        public static final int activity_supply_details = 0x7f030011;
        public static final int activity_trade_confirm = 0x7f030012;
        public static final int activity_trade_details = 0x7f030013;
        public static final int add_cotact = 0x7f030014;
        public static final int buy_details = 0x7f030015;
        public static final int buy_item = 0x7f030016;
        public static final int chat_item = 0x7f030017;
        public static final int child_frag_buy = 0x7f030018;
        public static final int child_frag_carowner = 0x7f030019;
        public static final int child_frag_goodsowner = 0x7f03001a;
        public static final int child_frag_supply = 0x7f03001b;
        public static final int choose_head_dialog = 0x7f03001c;
        public static final int deal_item = 0x7f03001d;
        public static final int dialog_loading = 0x7f03001e;
        public static final int entrust = 0x7f03001f;
        public static final int evaluation_item = 0x7f030020;
        public static final int footer = 0x7f030021;
        public static final int forgetpass = 0x7f030022;
        public static final int frag_car_details = 0x7f030023;
        public static final int frag_customer_reviews = 0x7f030024;
        public static final int frag_evaluation = 0x7f030025;
        public static final int frag_home = 0x7f030026;
        public static final int frag_license = 0x7f030027;
        public static final int frag_list = 0x7f030028;
        public static final int frag_logistics = 0x7f030029;
        public static final int frag_mine = 0x7f03002a;
        public static final int frag_mybizcard_editing = 0x7f03002b;
        public static final int frag_mybizcard_editing_basal = 0x7f03002c;
        public static final int frag_mybizcard_editing_detailed = 0x7f03002d;
        public static final int frag_mybizcard_normal = 0x7f03002e;
        public static final int frag_product_details = 0x7f03002f;
        public static final int frag_supply = 0x7f030030;
        public static final int frag_trade = 0x7f030031;
        public static final int frag_trade_confirm_1 = 0x7f030032;
        public static final int frag_trade_confirm_2 = 0x7f030033;
        public static final int fragment_qg_cpxq = 0x7f030034;
        public static final int fragment_qianggou = 0x7f030035;
        public static final int guide_item = 0x7f030036;
        public static final int guide_last = 0x7f030037;
        public static final int header = 0x7f030038;
        public static final int help = 0x7f030039;
        public static final int home = 0x7f03003a;
        public static final int homeoil_adapter_item = 0x7f03003b;
        public static final int item_order = 0x7f03003c;
        public static final int label = 0x7f03003d;
        public static final int label_view = 0x7f03003e;
        public static final int leavemsg = 0x7f03003f;
        public static final int login = 0x7f030040;
        public static final int logistics_frag_list_item = 0x7f030041;
        public static final int logistics_frag_list_item2 = 0x7f030042;
        public static final int logistics_fragment = 0x7f030043;
        public static final int main_tab_layout = 0x7f030044;
        public static final int myaccount = 0x7f030045;
        public static final int mycar_item = 0x7f030046;
        public static final int mymsg_item = 0x7f030047;
        public static final int mymsg_item_editing = 0x7f030048;
        public static final int owner_item = 0x7f030049;
        public static final int perfectinfo = 0x7f03004a;
        public static final int personal_fragment = 0x7f03004b;
        public static final int pop_child_buy_filtrate = 0x7f03004c;
        public static final int pop_child_supply_filtrate = 0x7f03004d;
        public static final int pop_child_supply_kinds = 0x7f03004e;
        public static final int pop_gradeview_item = 0x7f03004f;
        public static final int pop_home = 0x7f030050;
        public static final int pop_list_address_item = 0x7f030051;
        public static final int pop_logistics_filter = 0x7f030052;
        public static final int pop_logistics_kind = 0x7f030053;
        public static final int prompt = 0x7f030054;
        public static final int provience_item = 0x7f030055;
        public static final int provision_item = 0x7f030056;
        public static final int pull_to_refresh_header_horizontal = 0x7f030057;
        public static final int pull_to_refresh_header_vertical = 0x7f030058;
        public static final int register = 0x7f030059;
        public static final int release = 0x7f03005a;
        public static final int release_buy = 0x7f03005b;
        public static final int release_owner = 0x7f03005c;
        public static final int release_provision = 0x7f03005d;
        public static final int release_shipper = 0x7f03005e;
        public static final int revise_pass = 0x7f03005f;
        public static final int revise_phone = 0x7f030060;
        public static final int serve = 0x7f030061;
        public static final int serve_item = 0x7f030062;
        public static final int shipper_details = 0x7f030063;
        public static final int shipper_item = 0x7f030064;
        public static final int supply_products_list_item = 0x7f030065;
        public static final int supply_products_list_item2 = 0x7f030066;
        public static final int tab_frag = 0x7f030067;
        public static final int tab_item = 0x7f030068;
        public static final int team = 0x7f030069;
        public static final int test = 0x7f03006a;
        public static final int text_item = 0x7f03006b;
        public static final int timepiker = 0x7f03006c;
        public static final int title_flow_indicator = 0x7f03006d;
        public static final int title_view = 0x7f03006e;
        public static final int trade_item = 0x7f03006f;
        public static final int trade_products_list_item = 0x7f030070;
        public static final int upload_image_view = 0x7f030071;
        public static final int xlistview_footer = 0x7f030072;
        public static final int xlistview_header = 0x7f030073;
    }
    public static final class string {
        public static final int action_settings = 0x7f050006;
        public static final int add_car_title = 0x7f050007;
        public static final int address = 0x7f050008;
        public static final int app_name = 0x7f050009;
        public static final int app_version = 0x7f05000a;
        public static final int app_version1 = 0x7f05000b;
        public static final int business_buy = 0x7f05000c;
        public static final int business_deal = 0x7f05000d;
        public static final int business_owner = 0x7f05000e;
        public static final int business_provision = 0x7f05000f;
        public static final int business_shipper = 0x7f050010;
        public static final int business_title = 0x7f050011;
        public static final int child_buy_farg_buy_num = 0x7f050012;
        public static final int child_buy_farg_date_far = 0x7f050013;
        public static final int child_buy_farg_date_near = 0x7f050014;
        public static final int child_buy_farg_eff_date = 0x7f050015;
        public static final int child_buy_farg_num_less = 0x7f050016;
        public static final int child_buy_farg_num_more = 0x7f050017;
        public static final int child_supply_farg_address = 0x7f050018;
        public static final int child_supply_farg_air = 0x7f050019;
        public static final int child_supply_farg_all = 0x7f05001a;
        public static final int child_supply_farg_butane = 0x7f05001b;
        public static final int child_supply_farg_crude = 0x7f05001c;
        public static final int child_supply_farg_diesel = 0x7f05001d;
        public static final int child_supply_farg_else = 0x7f05001e;
        public static final int child_supply_farg_fuel_oil = 0x7f05001f;
        public static final int child_supply_farg_gasoline = 0x7f050020;
        public static final int child_supply_farg_kerosene = 0x7f050021;
        public static final int child_supply_farg_lng = 0x7f050022;
        public static final int child_supply_farg_lpg = 0x7f050023;
        public static final int child_supply_farg_num = 0x7f050024;
        public static final int child_supply_farg_oil = 0x7f050025;
        public static final int child_supply_farg_ok = 0x7f050026;
        public static final int child_supply_farg_price_high = 0x7f050027;
        public static final int child_supply_farg_price_low = 0x7f050028;
        public static final int child_supply_farg_price_section = 0x7f050029;
        public static final int child_supply_farg_propane = 0x7f05002a;
        public static final int child_supply_farg_propylene = 0x7f05002b;
        public static final int collection_buy = 0x7f05002c;
        public static final int collection_logistics = 0x7f05002d;
        public static final int collection_owner = 0x7f05002e;
        public static final int collection_provision = 0x7f05002f;
        public static final int collection_shipper = 0x7f050030;
        public static final int collection_title = 0x7f050031;
        public static final int collection_trade = 0x7f050032;
        public static final int confirm_title = 0x7f050033;
        public static final int digits_pass = 0x7f050034;
        public static final int entrust_btn_commit = 0x7f050035;
        public static final int entrust_btn_serve = 0x7f050036;
        public static final int entrust_contact = 0x7f050037;
        public static final int entrust_hint_info = 0x7f050038;
        public static final int entrust_hsurushoujihaoma = 0x7f050039;
        public static final int entrust_info = 0x7f05003a;
        public static final int entrust_title = 0x7f05003b;
        public static final int filtrate = 0x7f05003c;
        public static final int forgetpass_btn_confirm = 0x7f05003d;
        public static final int forgetpass_title = 0x7f05003e;
        public static final int guide_last_btn_fast = 0x7f05003f;
        public static final int guide_last_btn_login = 0x7f050040;
        public static final int guide_last_btn_register = 0x7f050041;
        public static final int hello_world = 0x7f050042;
        public static final int home_farg_buy = 0x7f050043;
        public static final int home_farg_logistics = 0x7f050044;
        public static final int home_farg_supply = 0x7f050045;
        public static final int home_farg_transaction = 0x7f050046;
        public static final int i_want_buy = 0x7f050047;
        public static final int i_want_buy1 = 0x7f050048;
        public static final int i_want_entrust = 0x7f050049;
        public static final int i_want_publish = 0x7f05004a;
        public static final int integral_buy_resource = 0x7f05004b;
        public static final int integral_curren_detail = 0x7f05004c;
        public static final int integral_curren_integral = 0x7f05004d;
        public static final int integral_sell_resource = 0x7f05004e;
        public static final int integral_sign = 0x7f05004f;
        public static final int integral_title = 0x7f050050;
        public static final int label_home = 0x7f050051;
        public static final int label_logistics = 0x7f050052;
        public static final int label_mine = 0x7f050053;
        public static final int label_supplydemand = 0x7f050054;
        public static final int label_transaction = 0x7f050055;
        public static final int leavemsg_edit_hint = 0x7f050056;
        public static final int leavemsg_title = 0x7f050057;
        public static final int loading_msg = 0x7f050058;
        public static final int login_btn_password = 0x7f050059;
        public static final int login_btn_register = 0x7f05005a;
        public static final int login_propmt_number = 0x7f05005b;
        public static final int login_propmt_password = 0x7f05005c;
        public static final int login_title = 0x7f05005d;
        public static final int logistics_farg_carowner = 0x7f05005e;
        public static final int logistics_farg_destination = 0x7f05005f;
        public static final int logistics_farg_farg_rob = 0x7f050060;
        public static final int logistics_farg_farg_robed = 0x7f050061;
        public static final int logistics_farg_filtrate = 0x7f050062;
        public static final int logistics_farg_goodsname = 0x7f050063;
        public static final int logistics_farg_goodsowner = 0x7f050064;
        public static final int logistics_farg_needstatus = 0x7f050065;
        public static final int logistics_farg_num = 0x7f050066;
        public static final int logistics_farg_shipmentaddress = 0x7f050067;
        public static final int logistics_farg_shipmentdate = 0x7f050068;
        public static final int logistics_farg_specification = 0x7f050069;
        public static final int logistics_goodskind = 0x7f05006a;
        public static final int mine_business = 0x7f05006b;
        public static final int mine_card = 0x7f05006c;
        public static final int mine_contact = 0x7f05006d;
        public static final int mine_exist = 0x7f05006e;
        public static final int mine_order = 0x7f05006f;
        public static final int mine_version = 0x7f050070;
        public static final int more = 0x7f050071;
        public static final int my_order_tips = 0x7f050072;
        public static final int my_order_title = 0x7f050073;
        public static final int myaccount_btn_edit = 0x7f050074;
        public static final int myaccount_btn_leveldesc = 0x7f050075;
        public static final int myaccount_btn_uplevel = 0x7f050076;
        public static final int myaccount_label_level = 0x7f050077;
        public static final int myaccount_label_level1 = 0x7f050078;
        public static final int myaccount_label_level2 = 0x7f050079;
        public static final int myaccount_label_level3 = 0x7f05007a;
        public static final int myaccount_title = 0x7f05007b;
        public static final int mybizcard_btn_edit = 0x7f05007c;
        public static final int mybizcard_editing_basal_label_company_addr = 0x7f05007d;
        public static final int mybizcard_editing_basal_label_company_intro = 0x7f05007e;
        public static final int mybizcard_editing_basal_label_company_logo = 0x7f05007f;
        public static final int mybizcard_editing_basal_label_company_name = 0x7f050080;
        public static final int mybizcard_editing_basal_label_company_phone = 0x7f050081;
        public static final int mybizcard_editing_basal_label_upload_logo = 0x7f050082;
        public static final int mybizcard_editing_btn_basal = 0x7f050083;
        public static final int mybizcard_editing_btn_detailed = 0x7f050084;
        public static final int mybizcard_editing_btn_save = 0x7f050085;
        public static final int mybizcard_editing_detailed_label_company_bank = 0x7f050086;
        public static final int mybizcard_editing_detailed_label_company_bank_account = 0x7f050087;
        public static final int mybizcard_editing_detailed_label_company_email = 0x7f050088;
        public static final int mybizcard_editing_detailed_label_company_fax = 0x7f050089;
        public static final int mybizcard_editing_detailed_label_company_pmsn = 0x7f05008a;
        public static final int mybizcard_editing_detailed_label_company_pmsn1 = 0x7f05008b;
        public static final int mybizcard_editing_detailed_label_company_pmsn2 = 0x7f05008c;
        public static final int mybizcard_editing_detailed_label_company_pmsn3 = 0x7f05008d;
        public static final int mybizcard_editing_detailed_label_company_postcode = 0x7f05008e;
        public static final int mybizcard_editing_label_private = 0x7f05008f;
        public static final int mybizcard_editing_label_public = 0x7f050090;
        public static final int mybizcard_normal_label_company_addr = 0x7f050091;
        public static final int mybizcard_normal_label_company_intro = 0x7f050092;
        public static final int mybizcard_normal_label_company_phone = 0x7f050093;
        public static final int mybizcard_normal_label_vip = 0x7f050094;
        public static final int mybizcard_title = 0x7f050095;
        public static final int mycar_btn_add = 0x7f050096;
        public static final int mycar_title = 0x7f050097;
        public static final int mymsg_btn_delete = 0x7f050098;
        public static final int mymsg_btn_edit = 0x7f050099;
        public static final int mymsg_title = 0x7f05009a;
        public static final int num = 0x7f05009b;
        public static final int old_price = 0x7f05009c;
        public static final int owner_details_title = 0x7f05009d;
        public static final int perfectinfo_btn_save = 0x7f05009e;
        public static final int perfectinfo_btn_skip = 0x7f05009f;
        public static final int perfectinfo_company = 0x7f0500a0;
        public static final int perfectinfo_company_introduction = 0x7f0500a1;
        public static final int perfectinfo_company_logo = 0x7f0500a2;
        public static final int perfectinfo_company_name = 0x7f0500a3;
        public static final int perfectinfo_company_number = 0x7f0500a4;
        public static final int perfectinfo_company_site = 0x7f0500a5;
        public static final int perfectinfo_description = 0x7f0500a6;
        public static final int perfectinfo_name = 0x7f0500a7;
        public static final int perfectinfo_note = 0x7f0500a8;
        public static final int perfectinfo_number = 0x7f0500a9;
        public static final int perfectinfo_personal = 0x7f0500aa;
        public static final int perfectinfo_title = 0x7f0500ab;
        public static final int perfectinfo_upload_company_logo = 0x7f0500ac;
        public static final int perfectinfo_work = 0x7f0500ad;
        public static final int products_kinds = 0x7f0500ae;
        public static final int pull_to_refresh_footer_hint_ready = 0x7f0500af;
        public static final int pull_to_refresh_from_bottom_pull_label = 0x7f050003;
        public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f050004;
        public static final int pull_to_refresh_from_bottom_release_label = 0x7f050005;
        public static final int pull_to_refresh_header_hint_loading = 0x7f0500b0;
        public static final int pull_to_refresh_header_hint_normal = 0x7f0500b1;
        public static final int pull_to_refresh_header_hint_normal2 = 0x7f0500b2;
        public static final int pull_to_refresh_header_hint_ready = 0x7f0500b3;
        public static final int pull_to_refresh_header_last_time = 0x7f0500b4;
        public static final int pull_to_refresh_no_more_data = 0x7f0500b5;
        public static final int pull_to_refresh_pull_label = 0x7f050000;
        public static final int pull_to_refresh_refreshing_label = 0x7f050001;
        public static final int pull_to_refresh_release_label = 0x7f050002;
        public static final int pushmsg_center_load_more_ongoing_text = 0x7f0500b6;
        public static final int pushmsg_center_no_more_msg = 0x7f0500b7;
        public static final int pushmsg_center_pull_down_text = 0x7f0500b8;
        public static final int pushmsg_center_pull_down_update_time = 0x7f0500b9;
        public static final int pushmsg_center_pull_release_text = 0x7f0500ba;
        public static final int pushmsg_center_pull_up_text = 0x7f0500bb;
        public static final int register_btn_agreement = 0x7f0500bc;
        public static final int register_btn_getcoe = 0x7f0500bd;
        public static final int register_btn_look_member = 0x7f0500be;
        public static final int register_btn_register = 0x7f0500bf;
        public static final int register_btn_skip = 0x7f0500c0;
        public static final int register_btn_upgrade_member = 0x7f0500c1;
        public static final int register_checkbox_agreement = 0x7f0500c2;
        public static final int register_propmt_code = 0x7f0500c3;
        public static final int register_propmt_member = 0x7f0500c4;
        public static final int register_propmt_number = 0x7f0500c5;
        public static final int register_propmt_password = 0x7f0500c6;
        public static final int register_propmt_password_ = 0x7f0500c7;
        public static final int register_propmt_successful = 0x7f0500c8;
        public static final int register_propmt_username = 0x7f0500c9;
        public static final int register_title = 0x7f0500ca;
        public static final int release_btn_buy = 0x7f0500cb;
        public static final int release_btn_deal = 0x7f0500cc;
        public static final int release_btn_owner = 0x7f0500cd;
        public static final int release_btn_provision = 0x7f0500ce;
        public static final int release_btn_shipper = 0x7f0500cf;
        public static final int release_buy_delivery = 0x7f0500d0;
        public static final int release_buy_number = 0x7f0500d1;
        public static final int release_buy_standard = 0x7f0500d2;
        public static final int release_buy_title = 0x7f0500d3;
        public static final int release_owner_contact = 0x7f0500d4;
        public static final int release_owner_cost = 0x7f0500d5;
        public static final int release_owner_destination = 0x7f0500d6;
        public static final int release_owner_kind = 0x7f0500d7;
        public static final int release_owner_km = 0x7f0500d8;
        public static final int release_owner_name = 0x7f0500d9;
        public static final int release_owner_phone = 0x7f0500da;
        public static final int release_owner_place = 0x7f0500db;
        public static final int release_owner_plate_numbers = 0x7f0500dc;
        public static final int release_owner_reset = 0x7f0500dd;
        public static final int release_owner_take_time = 0x7f0500de;
        public static final int release_owner_title = 0x7f0500df;
        public static final int release_provision_amount = 0x7f0500e0;
        public static final int release_provision_commit = 0x7f0500e1;
        public static final int release_provision_date = 0x7f0500e2;
        public static final int release_provision_dispatch = 0x7f0500e3;
        public static final int release_provision_hint = 0x7f0500e4;
        public static final int release_provision_inspection = 0x7f0500e5;
        public static final int release_provision_kind = 0x7f0500e6;
        public static final int release_provision_logistics = 0x7f0500e7;
        public static final int release_provision_name = 0x7f0500e8;
        public static final int release_provision_no = 0x7f0500e9;
        public static final int release_provision_note = 0x7f0500ea;
        public static final int release_provision_origin = 0x7f0500eb;
        public static final int release_provision_pay = 0x7f0500ec;
        public static final int release_provision_pick = 0x7f0500ed;
        public static final int release_provision_price = 0x7f0500ee;
        public static final int release_provision_result = 0x7f0500ef;
        public static final int release_provision_save = 0x7f0500f0;
        public static final int release_provision_specifications = 0x7f0500f1;
        public static final int release_provision_standard = 0x7f0500f2;
        public static final int release_provision_synchronous = 0x7f0500f3;
        public static final int release_provision_time = 0x7f0500f4;
        public static final int release_provision_title = 0x7f0500f5;
        public static final int release_provision_upload_inspection = 0x7f0500f6;
        public static final int release_provision_upload_sample = 0x7f0500f7;
        public static final int release_provision_yes = 0x7f0500f8;
        public static final int release_title = 0x7f0500f9;
        public static final int remain_time = 0x7f0500fa;
        public static final int revise_pass_btn_confirm = 0x7f0500fb;
        public static final int revise_pass_btn_password = 0x7f0500fc;
        public static final int revise_pass_btn_register = 0x7f0500fd;
        public static final int revise_pass_hint_newpass = 0x7f0500fe;
        public static final int revise_pass_hint_newpass_ = 0x7f0500ff;
        public static final int revise_pass_hint_oldpass = 0x7f050100;
        public static final int revise_pass_title = 0x7f050101;
        public static final int revise_phone_btn_confirm = 0x7f050102;
        public static final int revise_phone_btn_getcode = 0x7f050103;
        public static final int revise_phone_hint_code = 0x7f050104;
        public static final int revise_phone_hint_pass = 0x7f050105;
        public static final int revise_phone_hint_phone = 0x7f050106;
        public static final int revise_phone_title = 0x7f050107;
        public static final int rob = 0x7f050108;
        public static final int rob_price = 0x7f050109;
        public static final int rob_xiangqing = 0x7f05010a;
        public static final int search_title = 0x7f05010b;
        public static final int serve_contact = 0x7f05010c;
        public static final int serve_info1 = 0x7f05010d;
        public static final int serve_info2 = 0x7f05010e;
        public static final int serve_info3 = 0x7f05010f;
        public static final int serve_info4 = 0x7f050110;
        public static final int serve_info5 = 0x7f050111;
        public static final int serve_info6 = 0x7f050112;
        public static final int serve_msg = 0x7f050113;
        public static final int serve_number = 0x7f050114;
        public static final int serve_phone = 0x7f050115;
        public static final int serve_phone_number = 0x7f050116;
        public static final int serve_title = 0x7f050117;
        public static final int serve_words = 0x7f050118;
        public static final int supplies_info = 0x7f050119;
        public static final int supply = 0x7f05011a;
        public static final int supply_details_title = 0x7f05011b;
        public static final int supply_details_title_frag_one = 0x7f05011c;
        public static final int supply_details_title_frag_two = 0x7f05011d;
        public static final int supply_farg_buy = 0x7f05011e;
        public static final int supply_farg_publish = 0x7f05011f;
        public static final int textstring1 = 0x7f050120;
        public static final int title_activity_add_car = 0x7f050121;
        public static final int title_activity_confirm = 0x7f050122;
        public static final int title_activity_evaluate = 0x7f050123;
        public static final int title_activity_guide = 0x7f050124;
        public static final int title_activity_my_account = 0x7f050125;
        public static final int title_activity_my_car = 0x7f050126;
        public static final int title_activity_my_order = 0x7f050127;
        public static final int title_activity_mybizcard = 0x7f050128;
        public static final int title_activity_owner_details = 0x7f050129;
        public static final int title_activity_release_owner = 0x7f05012a;
        public static final int title_activity_release_shipper = 0x7f05012b;
        public static final int title_activity_supply_details = 0x7f05012c;
        public static final int trade_center = 0x7f05012d;
        public static final int trade_details_title = 0x7f05012e;
        public static final int xsearch_loading = 0x7f05012f;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f060000;
        public static final int AppTheme = 0x7f060001;
        public static final int custom_dialog = 0x7f060002;
        public static final int prompt = 0x7f060003;
        public static final int sub_menu = 0x7f060004;
    }
    public static final class styleable {
        /** Attributes that can be used with a CircleImageView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #CircleImageView_civ_border_color com.ixdenex.oil:civ_border_color}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleImageView_civ_border_overlay com.ixdenex.oil:civ_border_overlay}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleImageView_civ_border_width com.ixdenex.oil:civ_border_width}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleImageView_civ_fill_color com.ixdenex.oil:civ_fill_color}</code></td><td></td></tr>
           </table>
           @see #CircleImageView_civ_border_color
           @see #CircleImageView_civ_border_overlay
           @see #CircleImageView_civ_border_width
           @see #CircleImageView_civ_fill_color
         */
        public static final int[] CircleImageView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003
        };
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#civ_border_color}
          attribute's value can be found in the {@link #CircleImageView} array.


          @attr name com.ixdenex.oil:civ_border_color
        */
        public static final int CircleImageView_civ_border_color = 1;
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#civ_border_overlay}
          attribute's value can be found in the {@link #CircleImageView} array.


          @attr name com.ixdenex.oil:civ_border_overlay
        */
        public static final int CircleImageView_civ_border_overlay = 2;
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#civ_border_width}
          attribute's value can be found in the {@link #CircleImageView} array.


          @attr name com.ixdenex.oil:civ_border_width
        */
        public static final int CircleImageView_civ_border_width = 0;
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#civ_fill_color}
          attribute's value can be found in the {@link #CircleImageView} array.


          @attr name com.ixdenex.oil:civ_fill_color
        */
        public static final int CircleImageView_civ_fill_color = 3;
        public static final int[] FlowLayout = {
            0x010100af
        };
        /**
          <p>This symbol is the offset where the {@link android.R.attr#gravity}
          attribute's value can be found in the {@link #FlowLayout} array.


          @attr name android:gravity
        */
        public static final int FlowLayout_android_gravity = 0;
        public static final int[] FlowLayout_Layout = {
            0x010100b3
        };
        /**
          <p>This symbol is the offset where the {@link android.R.attr#layout_gravity}
          attribute's value can be found in the {@link #FlowLayout_Layout} array.


          @attr name android:layout_gravity
        */
        public static final int FlowLayout_Layout_android_layout_gravity = 0;
        /** Attributes that can be used with a PowerImageView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #PowerImageView_auto_play com.ixdenex.oil:auto_play}</code></td><td></td></tr>
           </table>
           @see #PowerImageView_auto_play
         */
        public static final int[] PowerImageView = {
            0x7f010004
        };
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#auto_play}
          attribute's value can be found in the {@link #PowerImageView} array.


          @attr name com.ixdenex.oil:auto_play
        */
        public static final int PowerImageView_auto_play = 0;
        /** Attributes that can be used with a PullToRefresh.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #PullToRefresh_ptrAdapterViewBackground com.ixdenex.oil:ptrAdapterViewBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrAnimationStyle com.ixdenex.oil:ptrAnimationStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrDrawable com.ixdenex.oil:ptrDrawable}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrDrawableBottom com.ixdenex.oil:ptrDrawableBottom}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrDrawableEnd com.ixdenex.oil:ptrDrawableEnd}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrDrawableStart com.ixdenex.oil:ptrDrawableStart}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrDrawableTop com.ixdenex.oil:ptrDrawableTop}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrHeaderBackground com.ixdenex.oil:ptrHeaderBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrHeaderSubTextColor com.ixdenex.oil:ptrHeaderSubTextColor}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrHeaderTextAppearance com.ixdenex.oil:ptrHeaderTextAppearance}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrHeaderTextColor com.ixdenex.oil:ptrHeaderTextColor}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrListViewExtrasEnabled com.ixdenex.oil:ptrListViewExtrasEnabled}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrMode com.ixdenex.oil:ptrMode}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrOverScroll com.ixdenex.oil:ptrOverScroll}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrRefreshableViewBackground com.ixdenex.oil:ptrRefreshableViewBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrRotateDrawableWhilePulling com.ixdenex.oil:ptrRotateDrawableWhilePulling}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrScrollingWhileRefreshingEnabled com.ixdenex.oil:ptrScrollingWhileRefreshingEnabled}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrShowIndicator com.ixdenex.oil:ptrShowIndicator}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrSubHeaderTextAppearance com.ixdenex.oil:ptrSubHeaderTextAppearance}</code></td><td></td></tr>
           </table>
           @see #PullToRefresh_ptrAdapterViewBackground
           @see #PullToRefresh_ptrAnimationStyle
           @see #PullToRefresh_ptrDrawable
           @see #PullToRefresh_ptrDrawableBottom
           @see #PullToRefresh_ptrDrawableEnd
           @see #PullToRefresh_ptrDrawableStart
           @see #PullToRefresh_ptrDrawableTop
           @see #PullToRefresh_ptrHeaderBackground
           @see #PullToRefresh_ptrHeaderSubTextColor
           @see #PullToRefresh_ptrHeaderTextAppearance
           @see #PullToRefresh_ptrHeaderTextColor
           @see #PullToRefresh_ptrListViewExtrasEnabled
           @see #PullToRefresh_ptrMode
           @see #PullToRefresh_ptrOverScroll
           @see #PullToRefresh_ptrRefreshableViewBackground
           @see #PullToRefresh_ptrRotateDrawableWhilePulling
           @see #PullToRefresh_ptrScrollingWhileRefreshingEnabled
           @see #PullToRefresh_ptrShowIndicator
           @see #PullToRefresh_ptrSubHeaderTextAppearance
         */
        public static final int[] PullToRefresh = {
            0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008,
            0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c,
            0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010,
            0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014,
            0x7f010015, 0x7f010016, 0x7f010017
        };
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#ptrAdapterViewBackground}
          attribute's value can be found in the {@link #PullToRefresh} array.


          @attr name com.ixdenex.oil:ptrAdapterViewBackground
        */
        public static final int PullToRefresh_ptrAdapterViewBackground = 16;
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#ptrAnimationStyle}
          attribute's value can be found in the {@link #PullToRefresh} array.


          @attr name com.ixdenex.oil:ptrAnimationStyle
        */
        public static final int PullToRefresh_ptrAnimationStyle = 12;
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#ptrDrawable}
          attribute's value can be found in the {@link #PullToRefresh} array.


          @attr name com.ixdenex.oil:ptrDrawable
        */
        public static final int PullToRefresh_ptrDrawable = 6;
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#ptrDrawableBottom}
          attribute's value can be found in the {@link #PullToRefresh} array.


          @attr name com.ixdenex.oil:ptrDrawableBottom
        */
        public static final int PullToRefresh_ptrDrawableBottom = 18;
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#ptrDrawableEnd}
          attribute's value can be found in the {@link #PullToRefresh} array.


          @attr name com.ixdenex.oil:ptrDrawableEnd
        */
        public static final int PullToRefresh_ptrDrawableEnd = 8;
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#ptrDrawableStart}
          attribute's value can be found in the {@link #PullToRefresh} array.


          @attr name com.ixdenex.oil:ptrDrawableStart
        */
        public static final int PullToRefresh_ptrDrawableStart = 7;
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#ptrDrawableTop}
          attribute's value can be found in the {@link #PullToRefresh} array.


          @attr name com.ixdenex.oil:ptrDrawableTop
        */
        public static final int PullToRefresh_ptrDrawableTop = 17;
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#ptrHeaderBackground}
          attribute's value can be found in the {@link #PullToRefresh} array.


          @attr name com.ixdenex.oil:ptrHeaderBackground
        */
        public static final int PullToRefresh_ptrHeaderBackground = 1;
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#ptrHeaderSubTextColor}
          attribute's value can be found in the {@link #PullToRefresh} array.


          @attr name com.ixdenex.oil:ptrHeaderSubTextColor
        */
        public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#ptrHeaderTextAppearance}
          attribute's value can be found in the {@link #PullToRefresh} array.


          @attr name com.ixdenex.oil:ptrHeaderTextAppearance
        */
        public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#ptrHeaderTextColor}
          attribute's value can be found in the {@link #PullToRefresh} array.


          @attr name com.ixdenex.oil:ptrHeaderTextColor
        */
        public static final int PullToRefresh_ptrHeaderTextColor = 2;
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#ptrListViewExtrasEnabled}
          attribute's value can be found in the {@link #PullToRefresh} array.


          @attr name com.ixdenex.oil:ptrListViewExtrasEnabled
        */
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#ptrMode}
          attribute's value can be found in the {@link #PullToRefresh} array.


          @attr name com.ixdenex.oil:ptrMode
        */
        public static final int PullToRefresh_ptrMode = 4;
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#ptrOverScroll}
          attribute's value can be found in the {@link #PullToRefresh} array.


          @attr name com.ixdenex.oil:ptrOverScroll
        */
        public static final int PullToRefresh_ptrOverScroll = 9;
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#ptrRefreshableViewBackground}
          attribute's value can be found in the {@link #PullToRefresh} array.


          @attr name com.ixdenex.oil:ptrRefreshableViewBackground
        */
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#ptrRotateDrawableWhilePulling}
          attribute's value can be found in the {@link #PullToRefresh} array.


          @attr name com.ixdenex.oil:ptrRotateDrawableWhilePulling
        */
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#ptrScrollingWhileRefreshingEnabled}
          attribute's value can be found in the {@link #PullToRefresh} array.


          @attr name com.ixdenex.oil:ptrScrollingWhileRefreshingEnabled
        */
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#ptrShowIndicator}
          attribute's value can be found in the {@link #PullToRefresh} array.


          @attr name com.ixdenex.oil:ptrShowIndicator
        */
        public static final int PullToRefresh_ptrShowIndicator = 5;
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#ptrSubHeaderTextAppearance}
          attribute's value can be found in the {@link #PullToRefresh} array.


          @attr name com.ixdenex.oil:ptrSubHeaderTextAppearance
        */
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
        /** Attributes that can be used with a TitleIndicator.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TitleIndicator_clipPadding com.ixdenex.oil:clipPadding}</code></td><td></td></tr>
           <tr><td><code>{@link #TitleIndicator_footerColor com.ixdenex.oil:footerColor}</code></td><td></td></tr>
           <tr><td><code>{@link #TitleIndicator_footerLineHeight com.ixdenex.oil:footerLineHeight}</code></td><td></td></tr>
           <tr><td><code>{@link #TitleIndicator_footerTriangleHeight com.ixdenex.oil:footerTriangleHeight}</code></td><td></td></tr>
           <tr><td><code>{@link #TitleIndicator_textColor com.ixdenex.oil:textColor}</code></td><td></td></tr>
           <tr><td><code>{@link #TitleIndicator_textSizeNormal com.ixdenex.oil:textSizeNormal}</code></td><td></td></tr>
           <tr><td><code>{@link #TitleIndicator_textSizeSelected com.ixdenex.oil:textSizeSelected}</code></td><td></td></tr>
           <tr><td><code>{@link #TitleIndicator_titlePadding com.ixdenex.oil:titlePadding}</code></td><td></td></tr>
           </table>
           @see #TitleIndicator_clipPadding
           @see #TitleIndicator_footerColor
           @see #TitleIndicator_footerLineHeight
           @see #TitleIndicator_footerTriangleHeight
           @see #TitleIndicator_textColor
           @see #TitleIndicator_textSizeNormal
           @see #TitleIndicator_textSizeSelected
           @see #TitleIndicator_titlePadding
         */
        public static final int[] TitleIndicator = {
            0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b,
            0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f
        };
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#clipPadding}
          attribute's value can be found in the {@link #TitleIndicator} array.


          @attr name com.ixdenex.oil:clipPadding
        */
        public static final int TitleIndicator_clipPadding = 1;
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#footerColor}
          attribute's value can be found in the {@link #TitleIndicator} array.


          @attr name com.ixdenex.oil:footerColor
        */
        public static final int TitleIndicator_footerColor = 6;
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#footerLineHeight}
          attribute's value can be found in the {@link #TitleIndicator} array.


          @attr name com.ixdenex.oil:footerLineHeight
        */
        public static final int TitleIndicator_footerLineHeight = 5;
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#footerTriangleHeight}
          attribute's value can be found in the {@link #TitleIndicator} array.


          @attr name com.ixdenex.oil:footerTriangleHeight
        */
        public static final int TitleIndicator_footerTriangleHeight = 7;
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#textColor}
          attribute's value can be found in the {@link #TitleIndicator} array.


          @attr name com.ixdenex.oil:textColor
        */
        public static final int TitleIndicator_textColor = 2;
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#textSizeNormal}
          attribute's value can be found in the {@link #TitleIndicator} array.


          @attr name com.ixdenex.oil:textSizeNormal
        */
        public static final int TitleIndicator_textSizeNormal = 3;
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#textSizeSelected}
          attribute's value can be found in the {@link #TitleIndicator} array.


          @attr name com.ixdenex.oil:textSizeSelected
        */
        public static final int TitleIndicator_textSizeSelected = 4;
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#titlePadding}
          attribute's value can be found in the {@link #TitleIndicator} array.


          @attr name com.ixdenex.oil:titlePadding
        */
        public static final int TitleIndicator_titlePadding = 0;
        /** Attributes that can be used with a TitleView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TitleView_title_back_visible com.ixdenex.oil:title_back_visible}</code></td><td></td></tr>
           <tr><td><code>{@link #TitleView_title_other_text com.ixdenex.oil:title_other_text}</code></td><td></td></tr>
           <tr><td><code>{@link #TitleView_title_spare_src com.ixdenex.oil:title_spare_src}</code></td><td></td></tr>
           <tr><td><code>{@link #TitleView_title_spare_visible com.ixdenex.oil:title_spare_visible}</code></td><td></td></tr>
           <tr><td><code>{@link #TitleView_title_text com.ixdenex.oil:title_text}</code></td><td></td></tr>
           <tr><td><code>{@link #TitleView_title_text_other_visible com.ixdenex.oil:title_text_other_visible}</code></td><td></td></tr>
           </table>
           @see #TitleView_title_back_visible
           @see #TitleView_title_other_text
           @see #TitleView_title_spare_src
           @see #TitleView_title_spare_visible
           @see #TitleView_title_text
           @see #TitleView_title_text_other_visible
         */
        public static final int[] TitleView = {
            0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023,
            0x7f010024, 0x7f010025
        };
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#title_back_visible}
          attribute's value can be found in the {@link #TitleView} array.


          @attr name com.ixdenex.oil:title_back_visible
        */
        public static final int TitleView_title_back_visible = 3;
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#title_other_text}
          attribute's value can be found in the {@link #TitleView} array.


          @attr name com.ixdenex.oil:title_other_text
        */
        public static final int TitleView_title_other_text = 1;
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#title_spare_src}
          attribute's value can be found in the {@link #TitleView} array.


          @attr name com.ixdenex.oil:title_spare_src
        */
        public static final int TitleView_title_spare_src = 5;
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#title_spare_visible}
          attribute's value can be found in the {@link #TitleView} array.


          @attr name com.ixdenex.oil:title_spare_visible
        */
        public static final int TitleView_title_spare_visible = 2;
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#title_text}
          attribute's value can be found in the {@link #TitleView} array.


          @attr name com.ixdenex.oil:title_text
        */
        public static final int TitleView_title_text = 0;
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#title_text_other_visible}
          attribute's value can be found in the {@link #TitleView} array.


          @attr name com.ixdenex.oil:title_text_other_visible
        */
        public static final int TitleView_title_text_other_visible = 4;
        /** Attributes that can be used with a UploadImageView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #UploadImageView_hint_text com.ixdenex.oil:hint_text}</code></td><td></td></tr>
           <tr><td><code>{@link #UploadImageView_hint_visible com.ixdenex.oil:hint_visible}</code></td><td></td></tr>
           <tr><td><code>{@link #UploadImageView_image_src com.ixdenex.oil:image_src}</code></td><td></td></tr>
           <tr><td><code>{@link #UploadImageView_image_visible com.ixdenex.oil:image_visible}</code></td><td></td></tr>
           <tr><td><code>{@link #UploadImageView_noImage_height com.ixdenex.oil:noImage_height}</code></td><td></td></tr>
           <tr><td><code>{@link #UploadImageView_noImage_src com.ixdenex.oil:noImage_src}</code></td><td></td></tr>
           <tr><td><code>{@link #UploadImageView_noImage_visible com.ixdenex.oil:noImage_visible}</code></td><td></td></tr>
           <tr><td><code>{@link #UploadImageView_noImage_width com.ixdenex.oil:noImage_width}</code></td><td></td></tr>
           </table>
           @see #UploadImageView_hint_text
           @see #UploadImageView_hint_visible
           @see #UploadImageView_image_src
           @see #UploadImageView_image_visible
           @see #UploadImageView_noImage_height
           @see #UploadImageView_noImage_src
           @see #UploadImageView_noImage_visible
           @see #UploadImageView_noImage_width
         */
        public static final int[] UploadImageView = {
            0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029,
            0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d
        };
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#hint_text}
          attribute's value can be found in the {@link #UploadImageView} array.


          @attr name com.ixdenex.oil:hint_text
        */
        public static final int UploadImageView_hint_text = 0;
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#hint_visible}
          attribute's value can be found in the {@link #UploadImageView} array.


          @attr name com.ixdenex.oil:hint_visible
        */
        public static final int UploadImageView_hint_visible = 2;
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#image_src}
          attribute's value can be found in the {@link #UploadImageView} array.


          @attr name com.ixdenex.oil:image_src
        */
        public static final int UploadImageView_image_src = 1;
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#image_visible}
          attribute's value can be found in the {@link #UploadImageView} array.


          @attr name com.ixdenex.oil:image_visible
        */
        public static final int UploadImageView_image_visible = 3;
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#noImage_height}
          attribute's value can be found in the {@link #UploadImageView} array.


          @attr name com.ixdenex.oil:noImage_height
        */
        public static final int UploadImageView_noImage_height = 7;
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#noImage_src}
          attribute's value can be found in the {@link #UploadImageView} array.


          @attr name com.ixdenex.oil:noImage_src
        */
        public static final int UploadImageView_noImage_src = 4;
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#noImage_visible}
          attribute's value can be found in the {@link #UploadImageView} array.


          @attr name com.ixdenex.oil:noImage_visible
        */
        public static final int UploadImageView_noImage_visible = 5;
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#noImage_width}
          attribute's value can be found in the {@link #UploadImageView} array.


          @attr name com.ixdenex.oil:noImage_width
        */
        public static final int UploadImageView_noImage_width = 6;
        /** Attributes that can be used with a ZSwipeItem.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ZSwipeItem_drag_edge com.ixdenex.oil:drag_edge}</code></td><td></td></tr>
           <tr><td><code>{@link #ZSwipeItem_horizontalSwipeOffset com.ixdenex.oil:horizontalSwipeOffset}</code></td><td></td></tr>
           <tr><td><code>{@link #ZSwipeItem_show_mode com.ixdenex.oil:show_mode}</code></td><td></td></tr>
           <tr><td><code>{@link #ZSwipeItem_verticalSwipeOffset com.ixdenex.oil:verticalSwipeOffset}</code></td><td></td></tr>
           </table>
           @see #ZSwipeItem_drag_edge
           @see #ZSwipeItem_horizontalSwipeOffset
           @see #ZSwipeItem_show_mode
           @see #ZSwipeItem_verticalSwipeOffset
         */
        public static final int[] ZSwipeItem = {
            0x7f01002e, 0x7f01002f, 0x7f010030, 0x7f010031
        };
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#drag_edge}
          attribute's value can be found in the {@link #ZSwipeItem} array.


          @attr name com.ixdenex.oil:drag_edge
        */
        public static final int ZSwipeItem_drag_edge = 0;
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#horizontalSwipeOffset}
          attribute's value can be found in the {@link #ZSwipeItem} array.


          @attr name com.ixdenex.oil:horizontalSwipeOffset
        */
        public static final int ZSwipeItem_horizontalSwipeOffset = 1;
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#show_mode}
          attribute's value can be found in the {@link #ZSwipeItem} array.


          @attr name com.ixdenex.oil:show_mode
        */
        public static final int ZSwipeItem_show_mode = 3;
        /**
          <p>This symbol is the offset where the {@link com.ixdenex.oil.R.attr#verticalSwipeOffset}
          attribute's value can be found in the {@link #ZSwipeItem} array.


          @attr name com.ixdenex.oil:verticalSwipeOffset
        */
        public static final int ZSwipeItem_verticalSwipeOffset = 2;
    };
}
