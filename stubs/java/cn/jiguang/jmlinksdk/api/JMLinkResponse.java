// Stand-in for JMLink's response callback (not served; a deep-link service).
package cn.jiguang.jmlinksdk.api;

public interface JMLinkResponse {
    void response(JMLinkResponseObj jmLinkResponseObj);
}
