/*
 * Plain holder for one list row: a type, a quantity string, a percent and a position, each set and
 * read through paired accessors.
 */
package com.lanravia.maximumcarton;

//class chua cac cho loai tu nap to giay va in vao list
public class choicelist {
    
    /**
     * With defaults of empty strings and 0, a fresh item can be bound without first calling every
     * setter.
     */
    private String type="";
    private String quantity="";
    private Integer percent=0;
    private Integer position=0;

    public void settype(String type){
        this.type=type;

    }

    public String gettype(){
        return type;
    }

    public void setquantity(String quantity){
        this.quantity=quantity;
    }

    public String getquantity(){
        return quantity;
    }

    public void setpercent(Integer percent){
         this.percent=percent;

    }

    public Integer getpercent(){
        return percent;
    }

    public void setposition(Integer position){
        this.position=position;
    }

    public Integer getposition(){
        return position;
    }


}
