/*
 * One option of a drop-down filter, with a code in no and its label in name, both plain Strings.
 */
package com.hh.DG11.modle;

/**
 * 下拉筛选项
 */
public class YtPopList {
    private String no;
    private String name;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
