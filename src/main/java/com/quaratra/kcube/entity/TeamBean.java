/*
 * Holds a level, a user role and a list of LevelListBean members, all as public fields.
 */
package com.quaratra.kcube.entity;

import java.util.List;

/**
 * 我的粉丝团带数据
 */

public class TeamBean {

    public String level;
    public String userRole;
    public List<LevelListBean> levelList;
}
