/*
 * A list row view holder that extends BaseViewHolder with setters for KeyValueView children and
 * plain views, each found by id. Every setter looks the view up with getView and does nothing when
 * the lookup returns null. The numeric overloads of setKeyText turn the number into text with
 * String.valueOf before setting it.
 */
package com.ellafen.demo.utils;

import android.view.View;

import com.ellafen.demo.widget.KeyValueView;
import com.chad.library.adapter.base.BaseViewHolder;

public class ViewHelper extends BaseViewHolder {

    public ViewHelper(View view) {
        super(view);

    }

    public void setKeyValue(int id,String key,String value){
        KeyValueView kv=getView(id);
        if(kv!=null){
            kv.setKeyText(key);
            kv.setValueText(value);
        }
    }

    public void setValueText(int id,String value){
        KeyValueView kv=getView(id);
        if(kv!=null){
            kv.setValueText(value);
        }
    }
    public void setSelected(int id,boolean isCheck){
        View view=getView(id);
        if(view!=null){
            view.setSelected(isCheck);
        }
    }
    public void setKeyText(int id,String text){
        KeyValueView kv=getView(id);
        if(kv!=null){
            kv.setKeyText(text);
        }
    }
    /**
     * String.valueOf keeps the decimal point, so 3 shows as "3.0".
     */
    public void setKeyText(int id,double text){
        KeyValueView kv=getView(id);
        if(kv!=null){
            kv.setKeyText(String.valueOf(text));
        }
    }
    public void setKeyText(int id,int text){
        KeyValueView kv=getView(id);
        if(kv!=null){
            kv.setKeyText(String.valueOf(text));
        }
    }

    public void setKvValueVisible(int id,boolean visible){
        KeyValueView kv=getView(id);
        if(kv!=null){
            kv.setValueVisible(visible);
        }
    }

    public void setValueTextColor(int id,int color){
        KeyValueView kv=getView(id);
        if(kv!=null){
            // The color goes directly onto the view that KeyValueView returns from getValueView.
            kv.getValueView().setTextColor(color);
        }
    }

    /**
     * Only the exact string "1" is passed on as true to the inherited boolean setVisible; null or
     * any other value is passed on as false.
     */
    public  void setVisible(int id,String status){
        setVisible(id,
                "1".equals(status));
    }
}
