/*
 * Builds the signaling message whose type is fixed to "MICROPHONE_START". A Builder collects
 * invite ID, inviter, group ID and a LianmaiBean payload, and build() passes them to the
 * TxSignalingReceiveMsgBean base.
 */
package com.lorrorex.im.tx.msg.signaling;

public class TxLianmaiSignalingMsgBean extends TxSignalingReceiveMsgBean<TxLianmaiSignalingMsgBean.Builder.LianmaiBean> {

    public TxLianmaiSignalingMsgBean(String inviteID, String groupID) {
        super("MICROPHONE_START", inviteID, groupID);
    }

    public static class Builder {

        private LianmaiBean bean;
        private String inviteID;
        private String inviter;
        private String groupID;

        /**
         * Each call creates a fresh message from the builder's current fields, and any field never
         * set is passed on as null. inviter and data go through setters because the three-argument
         * super constructor takes only type, invite ID and group ID.
         */
        public TxLianmaiSignalingMsgBean build(){
            TxLianmaiSignalingMsgBean msg = new TxLianmaiSignalingMsgBean(inviteID, groupID);
            msg.setInviter(inviter);
            msg.setData(bean);
            return msg;
        }

        public LianmaiBean getBean() {
            return bean;
        }

        public Builder setBean(LianmaiBean bean) {
            this.bean = bean;
            return this;
        }

        public Builder setGroupID(String groupID) {
            this.groupID = groupID;
            return this;
        }

        public Builder setInviteID(String inviteID) {
            this.inviteID = inviteID;
            return this;
        }

        public Builder setInviter(String inviter) {
            this.inviter = inviter;
            return this;
        }

        /**
         * Payload type holding a single name; since it is nested in Builder, outside code names it
         * TxLianmaiSignalingMsgBean.Builder.LianmaiBean.
         */
        public static class LianmaiBean{
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

        }
    }
}
