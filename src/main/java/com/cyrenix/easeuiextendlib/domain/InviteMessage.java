/*
 * Mutable record of one invitation or friend/group request notification: the sender, the group id
 * and name, the inviter, a refusal reason, the receive time, a status and an int flag. The getters
 * and setters are plain and do no validation, so unset objects stay null and numbers stay 0. The
 * status is stored in the field multiStatus but is read and written through getStatus and
 * setStatus.
 */
package com.cyrenix.easeuiextendlib.domain;

public class InviteMessage {
    /**
     * 发邀请的人
     */
    private String from;
    /**
     * 群组id
     */
    private String groupId;
    private String groupName;
    /**
     * Set and read independently of from, and nothing in this class links the two.
     */
    private String inviter;

    /**
     * 入群拒绝理由
     */
    private String reason;
    /**
     * 消息接收时间
     */
    private long time;
    /**
     * Backs getStatus and setStatus and stays null until setStatus runs, so callers switching on
     * it must handle null.
     */
    private InviteMessageStatus multiStatus;
    private int flag;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * Stays 0 until setTime is called.
     */
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public InviteMessageStatus getStatus() {
        return multiStatus;
    }

    public void setStatus(InviteMessageStatus status) {
        this.multiStatus = status;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public String getInviter() {
        return inviter;
    }

    /**
     * Each trailing number equals that constant's ordinal(). Inserting, removing or reordering
     * constants shifts every later ordinal, so anything relying on ordinals would change.
     */
    public enum InviteMessageStatus {
        /**
         * 对方发送加好友的请求，收到请求后的状态
         */
        BEINVITEED, //0
        BEREFUSED, //1
        /**
         * 对方同意加好友
         */
        BEAGREED, //2
        /**
         * 自己申请加对方好友后的状态，需要等对方回应之后的状态
         */
        BEAPPLYED, //3
        /**
         * 自己加好友回应 (加好友和被加均需要)
         */
        AGREED, //4
        REFUSED, //5

        /**
         * 新申请加群后的状态，等管理员等回应
         */
        GROUPINVITATION, //6
        /**
         * 管理员同意加群后的状态
         */
        GROUPINVITATION_ACCEPTED, //7
        GROUPINVITATION_DECLINED, //8

        /**
         * The MULTI_DEVICE_* values cover ordinals 9 to 33: contact events are 9 to 13 and group
         * events are 14 to 33.
         */
        MULTI_DEVICE_CONTACT_ACCEPT, //9
        MULTI_DEVICE_CONTACT_DECLINE, //10

        MULTI_DEVICE_CONTACT_ADD, //11
        MULTI_DEVICE_CONTACT_BAN, //12
        MULTI_DEVICE_CONTACT_ALLOW, //13

        MULTI_DEVICE_GROUP_CREATE, //14
        MULTI_DEVICE_GROUP_DESTROY, //15

        MULTI_DEVICE_GROUP_JOIN, //16
        MULTI_DEVICE_GROUP_LEAVE, //17

        MULTI_DEVICE_GROUP_APPLY, //18
        MULTI_DEVICE_GROUP_APPLY_ACCEPT, //19
        MULTI_DEVICE_GROUP_APPLY_DECLINE, //20

        MULTI_DEVICE_GROUP_INVITE, //21
        MULTI_DEVICE_GROUP_INVITE_ACCEPT, //22
        MULTI_DEVICE_GROUP_INVITE_DECLINE, //23

        MULTI_DEVICE_GROUP_KICK, //24
        MULTI_DEVICE_GROUP_BAN, //25
        MULTI_DEVICE_GROUP_ALLOW, //26
        MULTI_DEVICE_GROUP_BLOCK, //27
        MULTI_DEVICE_GROUP_UNBLOCK, //28
        MULTI_DEVICE_GROUP_ASSIGN_OWNER, //29
        MULTI_DEVICE_GROUP_ADD_ADMIN, //30
        MULTI_DEVICE_GROUP_REMOVE_ADMIN, //31
        MULTI_DEVICE_GROUP_ADD_MUTE, //32
        MULTI_DEVICE_GROUP_REMOVE_MUTE, //33
    }

}
