package com.quaratra.kcube.entity;

import java.util.List;

/** Invite page data: ticker texts, invite tips (antics) and rules. */
public class inviteEntity {
    private List<String> invitations;
    private List<AnticsBean> antics;
    private List<RulesBean> rules;

    public List<String> getInvitations() {
        return invitations;
    }

    public List<AnticsBean> getAntics() {
        return antics;
    }

    public List<RulesBean> getRules() {
        return rules;
    }

    /** An invite tip (config row). */
    public static class AnticsBean {
        private String systemValue;

        public String getSystemValue() {
            return systemValue;
        }
    }

    /** An invite rule (config row). */
    public static class RulesBean {
        private String systemValue;

        public String getSystemValue() {
            return systemValue;
        }
    }
}
