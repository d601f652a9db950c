package com.caltaria.xfw.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Region of a Chinese resident ID number from its first six digits (the GB/T 2260 code of the
 * place of household registration). The first two digits give the province; the first four give
 * the city, which this table knows for every provincial capital, the other large cities and all
 * of Guangxi. A city it does not know gives the province alone.
 */
public class NativePlace {

    /** Two-digit code + province name, ";"-separated. */
    private static final String PROVINCES =
            "11北京市;12天津市;13河北省;14山西省;15内蒙古自治区;"
            + "21辽宁省;22吉林省;23黑龙江省;"
            + "31上海市;32江苏省;33浙江省;34安徽省;35福建省;36江西省;37山东省;"
            + "41河南省;42湖北省;43湖南省;44广东省;45广西壮族自治区;46海南省;"
            + "50重庆市;51四川省;52贵州省;53云南省;54西藏自治区;"
            + "61陕西省;62甘肃省;63青海省;64宁夏回族自治区;65新疆维吾尔自治区;"
            + "71台湾省;81香港特别行政区;82澳门特别行政区";

    /** Four-digit code + city name, ";"-separated. */
    private static final String CITIES =
            // 河北
            "1301石家庄市;1302唐山市;1303秦皇岛市;1304邯郸市;1305邢台市;1306保定市;1307张家口市;"
            + "1308承德市;1309沧州市;1310廊坊市;1311衡水市;"
            // 山西、内蒙古
            + "1401太原市;1402大同市;1501呼和浩特市;1502包头市;"
            // 辽宁、吉林、黑龙江
            + "2101沈阳市;2102大连市;2201长春市;2202吉林市;2301哈尔滨市;"
            // 江苏、浙江、安徽、福建、江西、山东
            + "3201南京市;3202无锡市;3203徐州市;3204常州市;3205苏州市;3206南通市;"
            + "3301杭州市;3302宁波市;3303温州市;3401合肥市;3501福州市;3502厦门市;"
            + "3601南昌市;3701济南市;3702青岛市;"
            // 河南、湖北、湖南
            + "4101郑州市;4201武汉市;4301长沙市;"
            // 广东
            + "4401广州市;4403深圳市;4404珠海市;4405汕头市;4406佛山市;4407江门市;4408湛江市;"
            + "4409茂名市;4412肇庆市;4413惠州市;4414梅州市;4419东莞市;4420中山市;"
            // 广西
            + "4501南宁市;4502柳州市;4503桂林市;4504梧州市;4505北海市;4506防城港市;4507钦州市;"
            + "4508贵港市;4509玉林市;4510百色市;4511贺州市;4512河池市;4513来宾市;4514崇左市;"
            // 海南
            + "4601海口市;4602三亚市;"
            // 西南、西北
            + "5101成都市;5201贵阳市;5301昆明市;5401拉萨市;"
            + "6101西安市;6201兰州市;6301西宁市;6401银川市;6501乌鲁木齐市";

    private static final Map<Integer, String> PROVINCE_NAMES = parse(PROVINCES, 2);
    private static final Map<Integer, String> CITY_NAMES = parse(CITIES, 4);

    private static Map<Integer, String> parse(String table, int codeLength) {
        String[] entries = table.split(";");
        Map<Integer, String> map = new HashMap<>();
        for (String entry : entries) {
            map.put(Integer.parseInt(entry.substring(0, codeLength)), entry.substring(codeLength));
        }
        return map;
    }

    /**
     * Region for a six-digit code, e.g. 450102 → "广西壮族自治区南宁市", 110105 → "北京市"
     * (municipalities and the special regions have no city part), 452122 → "广西壮族自治区"
     * (an older prefecture code the table does not list). A code that is not six digits or has
     * no such province gives "".
     */
    public static String getNativePlace(int code) {
        if (code < 100000 || code > 999999) {
            return "";
        }
        String province = PROVINCE_NAMES.get(code / 10000);
        if (province == null) {
            return "";
        }
        String city = CITY_NAMES.get(code / 100);
        return city == null ? province : province + city;
    }
}
