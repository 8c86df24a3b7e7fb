// Stand-in for JMLink's routed link (not served; a deep-link service): the link's parameters.
package cn.jiguang.jmlinksdk.api;

import java.util.Map;

public class JMLinkResponseObj {
    public Map<String, String> paramMap;
}
