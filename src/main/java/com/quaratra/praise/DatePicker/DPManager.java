/*
 * A process-wide, lazily created store that maps a calendar day to its DPInfo and creates the
 * entry the first time a day is asked for. Both methods are synchronized, so lookups from
 * different threads share one map.
 */
package com.quaratra.praise.DatePicker;

import java.util.HashMap;
import java.util.Map;

/**
 * 日历数据单例：按 年-月-日 保存每天的 DPInfo
 */
public class DPManager {

    private static DPManager instance;
    /**
     * Keys are year, month and day joined with dashes and left unpadded. The dashes keep month 1
     * day 12 ("-1-12") apart from month 11 day 2 ("-11-2").
     */
    private final Map<String, DPInfo> infos = new HashMap<>();

    public static synchronized DPManager getInstance() {
        if (instance == null) {
            instance = new DPManager();
        }
        return instance;
    }

    /** 取某天（month 从 1 开始）的信息，没有时新建 */
    public synchronized DPInfo obtainDPInfo(int year, int month, int day) {
        // The month is expected 1-based here, while Calendar months are 0-based.
        String key = year + "-" + month + "-" + day;
        DPInfo info = infos.get(key);
        if (info == null) {
            info = new DPInfo();
            infos.put(key, info);
        }
        return info;
    }
}
