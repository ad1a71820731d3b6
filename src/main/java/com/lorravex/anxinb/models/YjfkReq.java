/*
 * Carries a feedback submission made of an empty Head and a Body with the user name, the feedback
 * text and a contact phone. Head and Body are static nested classes, so they can be created with
 * new on their own and then attached to the outer object.
 */
package com.lorravex.anxinb.models;

import com.lorravex.anxinb.MyApplication;

import java.io.Serializable;

public class YjfkReq implements Serializable {
    private Head Head;
    private Body Body;

    public YjfkReq.Head getHead() {
        return Head;
    }

    public void setHead(YjfkReq.Head Head) {
        this.Head = Head;
    }

    public YjfkReq.Body getBody() {
        return Body;
    }

    public void setBody(YjfkReq.Body Body) {
        this.Body = Body;
    }

    public static class Head {
    }

    public static class Body {
        /**
         * username  用户名
         * content  反馈内容
         * linkTel  联系电话
         */
        private String username = MyApplication.instance.getUserCode();
        private String content;
        private String linkTel;

        public String getContent() {
            return content;
        }

        public String getLinkTel() {
            return linkTel;
        }

        public String getUsername() {
            return username;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setLinkTel(String linkTel) {
            this.linkTel = linkTel;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
