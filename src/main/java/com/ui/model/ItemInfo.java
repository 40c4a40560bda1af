/*
 * Plain value holder for one function row: an id, a number, three texts and a list position, all
 * set once by the constructor.
 */
package com.ui.model;

public class ItemInfo {
    public int functionId;
    public String title;
    public String content;
    public String remarks;
    public int number;
    public int position;

    /**
     * Arguments come as functionId, number, title, remarks, content, position, which is not the
     * field order, so callers must match this list.
     */
    public ItemInfo(int functionId,int number,String title,String remarks,String content,int position){
        this.functionId = functionId;
        this.number = number;
        this.title = title;
        this.content = content;
        this.position = position;
        this.remarks = remarks;
    }
}
