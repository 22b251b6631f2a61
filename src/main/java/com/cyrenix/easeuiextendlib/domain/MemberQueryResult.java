package com.cyrenix.easeuiextendlib.domain;

/**
 * Answer of ichat_message/member_query_haiguest: {code, msg, data:{hxm_username}}.
 */
public class MemberQueryResult {
    /**
     * ChatLoginActivity accepts only code 1 with a non-empty data.hxm_username.
     */
    public int code;
    public String msg;
    public Member data;

    public static class Member {
        public String hxm_username;
    }
}
