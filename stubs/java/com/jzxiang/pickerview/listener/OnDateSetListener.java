// Stand-in for com.jzxiang.pickerview.listener.OnDateSetListener (not served): the confirm callback of TimePickerDialog.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
