/*
 * Holds a response made of a Head, with a response code and description, and a Body with a
 * remaining time split into hours, minutes and seconds plus a list of progress Items. Each Item
 * pairs a time string and a text with an optional label and an int status meant to be one of the
 * four constants below. Every class here is Serializable with a fixed serialVersionUID. Fields are
 * filled only through the setters, and nothing here computes or checks values.
 */
package com.lorravex.anxinb.models;

import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class HangYanXianPolicyDetailRsq implements Serializable {

    /**
     * Fixed at 1L, so Java serialization keeps treating stored copies as compatible after fields
     * change, and relies on its default handling of added or missing fields.
     */
    private static final long serialVersionUID = 1L;

    /** 进度状态 */
    @IntDef({STATUS_PROGRESS_WITH_INFO, STATUS_PROGRESS_NOTHING, STATUS_UNPROGRESS_COUNT_DWON, STATUS_UNPROGRESS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ProgressStatus {}
    /** 有下一阶段进度信息 */
    public static final int STATUS_PROGRESS_WITH_INFO = 0;
    /** 进入下一阶段进度状态，但是没有信息 */
    public static final int STATUS_PROGRESS_NOTHING = 1;
    /** 没有进入下一阶段的进度，显示倒计时 */
    public static final int STATUS_UNPROGRESS_COUNT_DWON = 2;
    /** 都不是 */
    public static final int STATUS_UNPROGRESS = 3;

    /**
     * The field has the same name as its type. In setters such as setBody, a bare Body resolves to
     * this field, because Java prefers a variable over a type name in an expression.
     */
    private Head Head;
    private Body Body;

    /**
     * The three remaining-time parts are stored as given and never normalised, so a reMin of 75 is
     * kept as 75.
     */
    public static class Body implements Serializable {
        private static final long serialVersionUID = 1L;
        /** 剩余小时 */
        private int reHour;
        /** 剩余分钟 */
        private int reMin;
        /** 剩余秒 */
        private int reSec;
        /** 进度列表 */
        private List<Item> items;

        /**
         * The NonNull and Nullable marks below guide lint only. A new Item starts with all strings
         * null and status 0, which equals STATUS_PROGRESS_WITH_INFO.
         */
        public static class Item implements Serializable {
            private static final long serialVersionUID = 1L;
            /** 赔付标签 */
            @Nullable
            private String claimMark;
            /** 时间 */
            @NonNull
            private String delayTime;
            /** 内容 */
            @NonNull
            private String delayInfo;
            /** 状态 */
            @ProgressStatus
            private int status;

            public String getClaimMark() {
                return claimMark;
            }

            public String getDelayInfo() {
                return delayInfo;
            }

            public String getDelayTime() {
                return delayTime;
            }

            public int getStatus() {
                return status;
            }

            public void setClaimMark(@Nullable String claimMark) {
                this.claimMark = claimMark;
            }

            public void setDelayInfo(@NonNull String delayInfo) {
                this.delayInfo = delayInfo;
            }

            public void setDelayTime(@NonNull String delayTime) {
                this.delayTime = delayTime;
            }

            /**
             * Lint can flag ints outside the four constants at call sites, but the setter itself
             * stores any int.
             */
            public void setStatus(@ProgressStatus int status) {
                this.status = status;
            }
        }

        public List<Item> getItems() {
            return items;
        }

        public int getReHour() {
            return reHour;
        }

        public int getReMin() {
            return reMin;
        }

        public int getReSec() {
            return reSec;
        }

        /**
         * @param items
         *            the items to set
         */
        public void setItems(List<Item> items) {
            // Stores the caller's list reference rather than a copy, so later changes to that list
            // show through getItems.
            this.items = items;
        }

        /**
         * @param reHour
         *            the reHour to set
         */
        public void setReHour(int reHour) {
            this.reHour = reHour;
        }

        /**
         * @param reMin
         *            the reMin to set
         */
        public void setReMin(int reMin) {
            this.reMin = reMin;
        }

        /**
         * @param reSec
         *            the reSec to set
         */
        public void setReSec(int reSec) {
            this.reSec = reSec;
        }

    }

    public static class Head implements Serializable {

        private static final long serialVersionUID = 1L;

        private String repDes;
        private String rspCode;

        public String getRepDes() {
            return repDes;
        }

        public String getRspCode() {
            return rspCode;
        }

        public void setRepDes(String repDes) {
            this.repDes = repDes;
        }

        public void setRspCode(String rspCode) {
            this.rspCode = rspCode;
        }
    }

    public Body getBody() {
        return Body;
    }

    public Head getHead() {
        return Head;
    }

    /**
     * @param body
     *            the body to set
     */
    public void setBody(Body body) {
        Body = body;
    }

    /**
     * @param head
     *            the head to set
     */
    public void setHead(Head head) {
        Head = head;
    }
}
