/*
 * Holds the game's fixed Chinese text as static tables read by index, plus one formatter for day
 * labels. Several tables run in parallel: stratagemNames and stratagemDescriptions both have 16
 * entries, and challengeNames, challengeDescriptions and tacticSyllables have 6 each, so one index
 * picks matching entries across them. The fields not declared final, endingTexts and the prompt
 * strings, can be reassigned at run time, and the final arrays still allow their elements to be
 * replaced.
 */
package unnamed;

public final class GameText {
	public GameText() {
	}

    /**
     * Wraps the number in 第 and 日, so day 3 gives 第3日; zero and negative values are formatted the
     * same way, with no checks.
     */
    public final static String formatDay(int day) {
        return new StringBuffer().append("第").append(day).append("日").toString();
	}

	/**
	 * Holds 51 entries: an empty string at index 0, followed by 50 city names at indices 1 to 50.
	 */
	public final static String[] cityNames = {"", "建宁", "成都", "西凉", "金城", "雁门", "天水", "梓潼", "江州", "汉中", "牂牁", "安定",
                                              "永安", "长安", "上庸", "武陵", "宛城", "零陵", "洛阳", "襄阳", "晋阳", "江陵", "许昌", "魏郡",
                                              "长沙", "东郡", "汝南", "江夏", "桂阳", "寿春", "蓟城", "南皮", "豫章", "吴郡", "北海", "邺城",
                                              "徐州", "庐陵", "庐江", "北平", "平原", "建业", "山越", "谯郡", "广陵", "会稽", "辽东", "夷州",
                                              "新都", "新野", "越嶲"
                                              };
    /**
     * Six groups of four command labels, indexed first by group and then by position within the
     * group.
     */
    public final static String[][] commandNames = {{"移动", "战争", "征兵", "输送"}, {"搜索", "登用", "奖赏", "任命"}, {
                                                  "开垦", "劝商", "治水", "巡查"}, {"同盟", "离间", "招揽", "情报"}, {"金粮", "武器", "学院",
                                                  "医馆"}, {"存储", "读取", "环境", "退出"}};
    public final static String[] eventMessages = {"民不聊生!", "征得粮草:", "获得黄金", "偶遇贤才", "寻得宝物."};

    /**
     * Rows differ in length (five entries each, except one row of eight), and some slots are empty
     * strings, so an index must stay within the row it reads.
     */
    public final static String[][] actionResults = {{"末将即刻出发!", "无目标城池!", "誓死拿下敌军城池!", "", ""}, {"成功结盟", "结盟失败", "", "", ""}, {
                                                    "登用成功", "登用失败", "武将的忠诚度提高!", " 吾誓与此城同命!", "此城乃君主治所!"}, {"本城农业水平提高了!",
                                                    "城市的经济迅猛发展!", "此城田土广辟", "本城抗灾能力提高", "城市秩序更加稳定",
                                                    "此城人民丰赡", "此城无惧水旱", "此城户口殷盛"}, {"交易成功", "成功购得武器", "马匹",
                                                    "武将智力得到提高", "体力恢复了"}, {"离间失败", "离间成功", "招揽失败", "招揽成功", "破坏"}
                                                    };

    public final static String[] stratagemNames = {"火计", "陷阱", "虚兵", "要击", "乱水", "火箭", "共杀", "伪击转杀", "笼络", "落石",
                                                   "连环", "十面埋伏", "水攻", "连弩", "劫火", "奇门遁甲"};
    public final static String[] formationNames = {"前进", "待机", "撤退", "包围", "计策"};
    public final static String[] unitTypeNames = {"", "平军", "水军", "山军"};
    public final static String[] sideNames = {"左", "右"};
    public final static String[] upDownNames = {"上", "下"};
    public static String[] endingTexts = {" 经过多年征战,终于实现了宇内混一!", " 势力被消灭了,全国局势仍处于混乱之中..."};

    public final static String[] challengeNames = {"咒缚", "挑战", "连弩", "呐喊", "火矢", "爆炎"};

    public final static String[] tacticSyllables = {" ", "咒", " ", "弩", "士", "火"};
    public final static String[] battleMessages = {"", "擒杀敌将!", "我方武将阵亡!", "擒获敌将!", "我方武将被俘!", "敌将逃窜!", "我方武将已撤退!"};

    public final static String[] settingNames = {"音乐", "音效", "音量"};

    public final static String[] onOffNames = {"开启", "关闭"};
    /**
     * Five levels ordered from weakest to strongest.
     */
    public final static String[] levelNames = {"微", "低", "中", "高", "强"};

    /**
     * Each description ends with the mobility cost of the stratagem at the same index, ranging
     * from 5 to 12.
     */
    public final static String[] stratagemDescriptions = {"用于平原,树林的敌军.需机动力:6", "用于山地,树林的敌军.减少敌将的体力.需机动力:5", "用于山地,树林的敌军,限制敌军移动.需机动力:6", "用于山地,树林的敌军,武力低的武将使用效果不好.需机动力:6", "用于水中的敌军.需机动力:7", "用于主将,减少军粮.需机动力:8", "用于两支以上相邻的敌军,而且一支必须在山地,我军必须与山地军相邻.需机动力:8", "用于城中的敌军,但必须与敌军相邻.需机动力:8", "笼络敌军中忠诚低的武将.需机动力:10", "我军在山地或城中,敌军相邻.杀伤敌兵,减少敌将体力.需机动力:10", "用于两支以上的相邻敌军,而且一支必须在水中.限制复数敌军的行动.需机动力:10", "我军在树林中,施用此计,我军自损100兵,但如果敌军进入此树林,则伤亡惨重.需机动力:10", "用于两支以上相邻的敌军,而且一支必须在水中.需机动力:12", "适用于守城,对敌军造成大伤害.需机动力:10", "用于两支以上相邻的敌军,而且一支在平原或树林.需机动力:12", "用于山地,树林,平原的敌军.限制敌军移动,且日减100兵.需机动力:10"};
    /**
     * Each entry states its cost in stratagem points, rising from 3 to 12 across the six entries.
     */
    public final static String[] challengeDescriptions = {"限制敌将行动.耗费3个计策点", "向敌将发出单挑邀请.耗费5个计策点", "箭手射程增加.耗费7个计策点", "全军攻击力增加.耗费8个计策点", "箭手攻击力大大增加.耗费10个计策点", "利用火器攻击敌军.耗费12个计策点"};

    public final static String[] itemNames = {"获得兵器 青釭剑", "获得防具 龙鳞宝铠", "获得兵器 倚天剑", "获得兵器 七星剑", "获得兵器 龙牙刀"};

	public static String noSurrenderMessage = "君主不能投降!";
    public static String selectLordPrompt = "请选择继位君主";
    public static String selectGeneralPrompt = "请选择登用武将";
    public static String createGeneralPrompt = "选择自建武将";
    public static String createLordPrompt = "任命自建君主";
    public static String deleteGeneralPrompt = "删除自建武将";
    public static String selectCityPrompt = "选择一个空城建都";

    public final static String []cityTags = {"(网)", "(本)", "(临)"};
}
