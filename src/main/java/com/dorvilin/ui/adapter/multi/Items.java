/*
 * A raw ArrayList of items that refuses a null element or a null collection by returning false
 * instead of storing it. Null elements inside a non-null collection are still added.
 */
package com.dorvilin.ui.adapter.multi;

import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * @description 不允许添加空对象或空集合
 */
@SuppressWarnings("all")
public class Items extends ArrayList {

    @Override
    public boolean add(@Nullable Object obj){
       if(obj == null){
           return false;
       }
       return super.add(obj);
    }

    @Override
    public boolean addAll(@Nullable java.util.Collection collection){
        if(collection == null){
            return false;
        }
        return super.addAll(collection);
    }

}
