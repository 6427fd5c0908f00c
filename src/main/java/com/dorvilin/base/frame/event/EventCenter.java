/*
 * Carries an event as a type tag, an optional what string and a typed payload. It also holds a
 * string-keyed map for extra values, created on first use.
 */
package com.dorvilin.base.frame.event;

import com.dorvilin.base.utils.StringUtils;

import java.util.HashMap;

public class EventCenter<T>{
   public String type;//事件的标记，用于判断接受的不同的事件。
   public String what;//发送的程序员自定义的what
   public T data;
   private HashMap<String, Object> dataMap;

   public EventCenter(String type){
      this.type = type;
   }

   public EventCenter(String type, T data){
      this.type = type;
      this.data = data;
   }

   public EventCenter(String type, String what, T data){
      this.type = type;
      this.data = data;
      this.what = what;
   }

   /**
    * Empty keys and null values are ignored, so the map is created only on the first valid put and
    * never stores null.
    */
   public void put(String key, Object value){
      if(!StringUtils.isEmpty(key)&&value!=null){
         if(dataMap == null){
            dataMap = new HashMap<>();
         }
         dataMap.put(key,value);
      }
   }

   public boolean containsKey(String key){
      return dataMap!=null&&dataMap.containsKey(key);
   }

   /**
    * Returns null for a missing key as well as for an empty key or when nothing has been put yet.
    */
   public Object get(String key){
      if(!StringUtils.isEmpty(key)&&dataMap!=null&&dataMap.containsKey(key)){
         return dataMap.get(key);
      }else{
         return null;
      }
   }

   public EventCenter<T> setType(String type){
      this.type = type;
      return this;
   }
}
