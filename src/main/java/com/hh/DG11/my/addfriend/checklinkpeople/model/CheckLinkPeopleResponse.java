/*
 * Gson model of the linked-people check reply: a status envelope whose obj list holds groups, each
 * keyed by nameIndex and carrying the people under that index. Each objectFromData parses a JSON
 * string into its own level with a new Gson instance.
 */
package com.hh.DG11.my.addfriend.checklinkpeople.model;

import com.google.gson.Gson;

import java.util.List;

public class CheckLinkPeopleResponse {
    /**
     * Object-typed fields hold Gson's raw mapping: a String, a Double for any number, or a map.
     */
    public Object id;
    public Object reCode;
    public boolean script;
    public Object message;
    public boolean success;
    public List<ObjBean> obj;

    public static CheckLinkPeopleResponse objectFromData(String str)
    {
        return new Gson().fromJson(str, CheckLinkPeopleResponse.class);
    }

    public static class ObjBean {
        public String nameIndex;
        public List<LinkPeopleListBean> linkPeopleList;

        public static ObjBean objectFromData(String str)
        {
            return new Gson().fromJson(str, ObjBean.class);
        }

        public static class LinkPeopleListBean {
            public String mobile;
            public String id;
            public String headicon;
            public String nickName;
            public String attentionType;
            public int fansCount;
            public String nameIndex;
            public String address;
            public Object remarkName;

            public static LinkPeopleListBean objectFromData(String str)
            {
                return new Gson().fromJson(str, LinkPeopleListBean.class);
            }
        }
    }
}
