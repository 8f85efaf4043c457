package mother.ommmn.bdbbbc20001.beecoolmart;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
	public static final class attr {
		/**
		 * 背景颜色
		 */
		public static final int background=0x7f010000;
		public static final int backgroundguanyu=0x7f010002;
		public static final int backgroundlaba=0x7f010001;
		public static final int backgroundfankui=0x7f010003;
		public static final int backgroundtuijian=0x7f010004;
		public static final int backgroundshanchu=0x7f010005;
		public static final int backgroundgengxin=0x7f010006;
		/**
		 * 春季模式下
		 */
		public static final int backgroundchun=0x7f010007;
		/**
		 * 夏季模式
		 */
		public static final int backgroundxia=0x7f010008;
		/**
		 * 秋季模式下
		 */
		public static final int backgroundqiu=0x7f010009;
		public static final int button=0x7f01000a;
		public static final int textColor=0x7f01000b;
		public static final int textbg=0x7f01000c;
		public static final int roundWidth=0x7f01000d;
		/**
		 * 圆角高度
		 */
		public static final int roundHeight=0x7f01000e;
	}
	public static final class color {
		/**
		 * 字体颜色
		 */
		public static final int textcolor1=0x7f050000;
		public static final int textcolor2=0x7f050001;
		public static final int textcolor3=0x7f050002;
		public static final int textcolor4=0x7f050003;
		public static final int white=0x7f050004;
	}
	public static final class dimen {
		public static final int activity_horizontal_margin=0x7f060000;
		public static final int activity_vertical_margin=0x7f060001;
	}
	public static final class drawable {
		public static final int all=0x7f020000;
		public static final int allpress=0x7f020001;
		public static final int app_comd=0x7f020002;
		public static final int atest=0x7f020003;
		public static final int back_normal=0x7f020004;
		public static final int back_press=0x7f020005;
		public static final int backselector=0x7f020006;
		public static final int black=0x7f020007;
		public static final int blackpress=0x7f020008;
		public static final int ceitemselect=0x7f020009;
		public static final int cepress=0x7f02000a;
		public static final int cetouxiang=0x7f02000b;
		public static final int chankan=0x7f02000c;
		public static final int chun=0x7f02000d;
		public static final int chunfankui=0x7f02000e;
		public static final int chungengxin=0x7f02000f;
		public static final int chunguanyu=0x7f020010;
		public static final int chunlaba=0x7f020011;
		public static final int chunshanchu=0x7f020012;
		public static final int chunshoucang=0x7f020013;
		public static final int chuntuijian=0x7f020014;
		public static final int chunweixuanzhong=0x7f020015;
		public static final int chunxuanzhong=0x7f020016;
		public static final int collect_delete_normal=0x7f020017;
		public static final int collect_delete_press=0x7f020018;
		public static final int collect_delete_selector=0x7f020019;
		public static final int collect_normal=0x7f02001a;
		public static final int collect_press=0x7f02001b;
		public static final int collectselector=0x7f02001c;
		public static final int comm_icon=0x7f02001d;
		public static final int cover=0x7f02001e;
		public static final int delect=0x7f02001f;
		public static final int delectpress=0x7f020020;
		public static final int dilan=0x7f020021;
		public static final int dilanpress=0x7f020022;
		public static final int divide_toulan=0x7f020023;
		public static final int divider_read=0x7f020024;
		public static final int download_normal=0x7f020025;
		public static final int download_press=0x7f020026;
		public static final int downloadselector=0x7f020027;
		public static final int fengexian=0x7f020028;
		public static final int gengduo=0x7f020029;
		public static final int gengduopress=0x7f02002a;
		public static final int gengduoselect=0x7f02002b;
		public static final int head297=0x7f02002c;
		public static final int hot_ping=0x7f02002d;
		public static final int ic_launcher=0x7f02002e;
		public static final int icon=0x7f02002f;
		public static final int icon_bg=0x7f020030;
		public static final int input_kuang=0x7f020031;
		public static final int inputx=0x7f020032;
		public static final int inputy=0x7f020033;
		public static final int jingxuan=0x7f020034;
		public static final int jingxuanpress=0x7f020035;
		public static final int lianjiedian=0x7f020036;
		public static final int liulanliang=0x7f020037;
		public static final int otherfengexian=0x7f020038;
		public static final int pinglun=0x7f020039;
		public static final int pinglun_press=0x7f02003a;
		public static final int pinlun=0x7f02003b;
		public static final int pinlun_dilan=0x7f02003c;
		public static final int qiu=0x7f02003d;
		public static final int qiufankui=0x7f02003e;
		public static final int qiugengxin=0x7f02003f;
		public static final int qiuguangyu=0x7f020040;
		public static final int qiulaba=0x7f020041;
		public static final int qiushanchu=0x7f020042;
		public static final int qiutuijian=0x7f020043;
		public static final int qiuweixianzhong=0x7f020044;
		public static final int qiuxuanzhong=0x7f020045;
		public static final int readcommit_normal=0x7f020046;
		public static final int readcommit_press=0x7f020047;
		public static final int shoucang=0x7f020048;
		public static final int shoucang_n=0x7f020049;
		public static final int shoucang_normal=0x7f02004a;
		public static final int shoucang_p=0x7f02004b;
		public static final int shoucang_press=0x7f02004c;
		public static final int shuxian=0x7f02004d;
		public static final int sousuo_input=0x7f02004e;
		public static final int sousuopress=0x7f02004f;
		public static final int sousuoselect=0x7f020050;
		public static final int submit_normal=0x7f020051;
		public static final int submit_press=0x7f020052;
		public static final int submitselector=0x7f020053;
		public static final int suosuo=0x7f020054;
		public static final int tijiao=0x7f020055;
		public static final int tijiaopress=0x7f020056;
		public static final int tuijian_icon=0x7f020057;
		public static final int waiyuan=0x7f020058;
		public static final int xia=0x7f020059;
		public static final int xiafankui=0x7f02005a;
		public static final int xiagengxin=0x7f02005b;
		public static final int xiaguangyu=0x7f02005c;
		public static final int xialaba=0x7f02005d;
		public static final int xiashanchu=0x7f02005e;
		public static final int xiatuijian=0x7f02005f;
		public static final int xiaweixuanzhong=0x7f020060;
		public static final int xiaxuanzhong=0x7f020061;
		public static final int yidu=0x7f020062;
		public static final int yidu_null=0x7f020063;
		public static final int yijianshuru=0x7f020064;
		public static final int zhengwenyishoucang=0x7f020065;
		public static final int zhuye=0x7f020066;
	}
	public static final class id {
		public static final int action_settings=0x7f0a0066;
		public static final int activity_read_webview=0x7f0a0059;
		public static final int addpin_edittext=0x7f0a0062;
		public static final int appCommendList=0x7f0a005e;
		public static final int appcomd=0x7f0a005c;
		public static final int appicon=0x7f0a0000;
		public static final int appintrodz=0x7f0a0001;
		public static final int artical_banner=0x7f0a0058;
		/** 文章详情顶部广告位 */
		public static final int article_ad=0x7f0a005a;
		public static final int yingyongtuijian=0x7f0a005b;
		public static final int back_=0x7f0a0050;
		public static final int btn1=0x7f0a0013;
		public static final int btn2=0x7f0a0015;
		public static final int btn3=0x7f0a0017;
		public static final int collect_delete_iv=0x7f0a0037;
		public static final int collect_listView=0x7f0a001b;
		public static final int content_p_iv=0x7f0a0056;
		public static final int content_people=0x7f0a0055;
		public static final int context_title=0x7f0a0051;
		public static final int deviderV=0x7f0a005d;
		public static final int editText1=0x7f0a0020;
		public static final int expandableListView=0x7f0a0039;
		/** 发表按钮 */
		public static final int fabiaopinlun=0x7f0a0063;
		public static final int framelayoutcontent=0x7f0a0011;
		public static final int grid_im=0x7f0a0023;
		public static final int group_view_textview=0x7f0a0026;
		public static final int guanyuaword=0x7f0a002a;
		public static final int guanyuintroduce=0x7f0a002b;
		public static final int guanyuname=0x7f0a0028;
		public static final int guanyuversion=0x7f0a0029;
		public static final int im_all=0x7f0a000d;
		public static final int im_black=0x7f0a001e;
		public static final int im_cehead=0x7f0a003b;
		public static final int im_chun=0x7f0a003e;
		public static final int im_gengduo=0x7f0a0008;
		public static final int im_qiu=0x7f0a0041;
		public static final int im_select=0x7f0a000c;
		public static final int im_sousuo=0x7f0a0009;
		public static final int im_xia=0x7f0a0040;
		public static final int imageView1=0x7f0a002e;
		public static final int imageView2=0x7f0a0025;
		public static final int image_icon=0x7f0a0027;
		public static final int item_menu_btn_image=0x7f0a0031;
		public static final int item_menu_image=0x7f0a002f;
		public static final int item_menu_text_essay=0x7f0a0032;
		public static final int item_menu_text_title=0x7f0a0030;
		public static final int iv_shoucang=0x7f0a0018;
		public static final int iv_yidu=0x7f0a0016;
		public static final int iv_you=0x7f0a0019;
		public static final int iv_zhuye=0x7f0a0014;
		public static final int jingxuanlv=0x7f0a003a;
		public static final int last_divide=0x7f0a0038;
		public static final int lastdivide_yidu=0x7f0a0036;
		public static final int layout_bottom=0x7f0a0012;
		public static final int lin1=0x7f0a002d;
		public static final int lin_about=0x7f0a0042;
		public static final int lin_fankui=0x7f0a0043;
		public static final int lin_gengxin=0x7f0a0046;
		public static final int lin_groupview=0x7f0a0024;
		public static final int lin_jx_qb=0x7f0a000b;
		public static final int lin_shanchu=0x7f0a0045;
		public static final int lin_tuijian=0x7f0a0044;
		public static final int listView1=0x7f0a004e;
		public static final int ll_nagivation=0x7f0a0065;
		/** 显示更多评论 */
		public static final int loadPinLun=0x7f0a0060;
		/** 评论列表 */
		public static final int pinglun_list=0x7f0a0061;
		public static final int louceng=0x7f0a0048;
		public static final int manufacturer=0x7f0a003c;
		public static final int pingluncontent=0x7f0a0049;
		public static final int pinlun_num=0x7f0a0057;
		public static final int progressbaifenbi=0x7f0a004c;
		public static final int progressbar=0x7f0a004b;
		public static final int progressdown=0x7f0a004d;
		public static final int progresstitle=0x7f0a004a;
		public static final int readdownloadbtn=0x7f0a0006;
		public static final int rel=0x7f0a0007;
		public static final int rel_wai=0x7f0a002c;
		public static final int relativeLayout1=0x7f0a001d;
		public static final int relativeLayout2=0x7f0a0021;
		public static final int reping_iv=0x7f0a005f;
		public static final int scrollView11=0x7f0a0053;
		public static final int shouji_model=0x7f0a0047;
		public static final int sousuo_input=0x7f0a0010;
		public static final int sousuomengban=0x7f0a001a;
		public static final int surebutton=0x7f0a000a;
		public static final int title=0x7f0a001f;
		public static final int tv_checknum=0x7f0a0034;
		public static final int tv_chun=0x7f0a003f;
		public static final int tv_date=0x7f0a0035;
		public static final int tv_plnum=0x7f0a0033;
		public static final int tv_shoucang=0x7f0a000f;
		public static final int tv_teltype=0x7f0a003d;
		public static final int tv_tijiao=0x7f0a0022;
		public static final int tv_yidu=0x7f0a000e;
		public static final int updatetime=0x7f0a0054;
		public static final int vp_navigation=0x7f0a0064;
		public static final int whencollect_null=0x7f0a001c;
		public static final int whenyidu_null=0x7f0a004f;
		public static final int yingyongName=0x7f0a0002;
		public static final int yingyongdownnum=0x7f0a0003;
		public static final int yingyongintroduce=0x7f0a0005;
		public static final int yingyongsize=0x7f0a0004;
		public static final int zhengwen_collect_state=0x7f0a0052;
	}
	public static final class layout {
		public static final int activity_main=0x7f030000;
		public static final int appcommed_cell=0x7f030001;
		public static final int centerfragment=0x7f030002;
		public static final int collect=0x7f030003;
		public static final int fankuiactivity=0x7f030004;
		public static final int grid_view2=0x7f030005;
		public static final int guanyuactivity=0x7f030006;
		public static final int head=0x7f030007;
		public static final int item_menu=0x7f030008;
		public static final int item_shoucang=0x7f030009;
		public static final int jingxuan=0x7f03000a;
		public static final int leftactivity=0x7f03000b;
		public static final int leftmain=0x7f03000c;
		public static final int pinlun_cell=0x7f03000d;
		public static final int progressdialog=0x7f03000e;
		public static final int quanbu=0x7f03000f;
		public static final int read_activity=0x7f030010;
		public static final int shoucang_main=0x7f030011;
		public static final int yidu_main=0x7f030012;
		public static final int zhuye_main=0x7f030013;
	}
	public static final class menu {
		public static final int main=0x7f090000;
	}
	public static final class raw {
		public static final int apc=0x7f040000;
		public static final int asn=0x7f040001;
		public static final int pl=0x7f040002;
	}
	public static final class string {
		public static final int action_settings=0x7f070001;
		public static final int app_name=0x7f070000;
		public static final int hello_world=0x7f070002;
	}
	public static final class style {
		public static final int AppBaseTheme=0x7f080005;
		public static final int AppTheme_Default=0x7f080000;
		public static final int AppTheme_qiu=0x7f080002;
		public static final int AppTheme_xia=0x7f080001;
		/** APP开启界面自定义主体 */
		public static final int Theme_AppStartLoadTranslucent=0x7f080003;
		public static final int my_edittext_style=0x7f080004;
	}
	public static final class styleable {
		/** Attributes that can be used with a RoundAngleImageView.
         @see #RoundAngleImageView_roundHeight
         @see #RoundAngleImageView_roundWidth
         */
		public static final int[] RoundAngleImageView={
				0x7f01000d, 0x7f01000e
				};
		/**
		  <p>This symbol is the offset where the {@link mother.ommmn.bdbbbc20001.beecoolmart.R.attr#roundHeight}
		  attribute's value can be found in the {@link #RoundAngleImageView} array.
		  */
		public static final int RoundAngleImageView_roundHeight=1;
		/**
		  <p>This symbol is the offset where the {@link mother.ommmn.bdbbbc20001.beecoolmart.R.attr#roundWidth}
		  attribute's value can be found in the {@link #RoundAngleImageView} array.
		  */
		public static final int RoundAngleImageView_roundWidth=0;
	}
}
