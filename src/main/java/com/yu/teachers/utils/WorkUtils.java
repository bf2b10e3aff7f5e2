/*
 * Static helpers for strings shown in the UI: file names taken from URLs, joining and splitting
 * delimited ID strings, readable Chinese durations and clock-style times, grouping a list into
 * threes, and sizing an EditText hint. The methods keep no shared state, and only doSecond calls
 * another helper, unitFormat.
 */
package com.yu.teachers.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class WorkUtils {


    public static String url2title(String url){
        // Every "?" is removed, not only the first, so "a/b/c?x" becomes "cx.txt". With no "/",
        // lastIndexOf gives -1 and the whole string is kept.
        url=url.replaceAll("[?]", "");

        int last=url.lastIndexOf("/" );// 获取/的最后一个索引

       String baseName=url.substring(last+1,url.length());

        return baseName+".txt";
    }

    public static String url2Image(String url){
        url=url.replaceAll("[?]", "");

        int last=url.lastIndexOf("/" );// 获取/的最后一个索引

        return url.substring(last+1,url.length());
    }

    /**
     * Joins the values with commas, for example [1,2,3] gives "1,2,3". The list must be non-empty,
     * or the substring that drops the trailing comma gets index -1 and throws.
     */
    public static String list2String(List<Integer> list){
        String str = "";
        for(int i : list){
            str=str+i+",";
        }
        str = str.substring(0 , str.length()-1);
        return str;
    }


    /**
     * Keys only drive the loop; values are joined with ";" in insertion order. An empty map makes
     * the substring throw, as in list2String.
     */
    public static String map2String(LinkedHashMap<Integer , String> hashMap ){
        String str = "";
        Iterator iterator = hashMap.keySet().iterator();
        while(iterator.hasNext()){
            str = str + hashMap.get(iterator.next()) + ";" ;
        }
        str = str.substring(0 , str.length()-1);
        return str;
    }

    public static List<String> splitString(String string){
        // The string must be non-empty. One trailing ";" is stripped, so "1;2;" gives ["1","2"].
        String str  = string.substring(string.length()-1,string.length());
        String js = "";
        if(str.equals(";")){
            js = string.substring(0,string.length()-1);
        }else{
            js = string;
        }
        String[] s = js.split(";");
        List<String> bookIdList = new ArrayList<>();
        for(int i = 0 ; i < s.length ; i ++){
            bookIdList.add(s[i]);
        }
        return bookIdList;
    }
    /**
     * Same as splitString but splits on "-"; for example "3-4-" gives ["3","4"].
     */
    public static List<String> splitString_(String string){
        String str  = string.substring(string.length()-1,string.length());
        String js = "";
        if(str.equals("-")){
            js = string.substring(0,string.length()-1);
        }else{
            js = string;
        }
        String[] s = js.split("-");
        List<String> bookIdList = new ArrayList<>();
        for(int i = 0 ; i < s.length ; i ++){
            bookIdList.add(s[i]);
        }
        return bookIdList;
    }

    /**
     * Converts seconds to a Chinese duration whose unit depends on size. A month is 30 days
     * (3600*720 seconds) and the last ranged branch stops at 360 days.
     */
    public static String getShowTime(int lifeTime){
        if (lifeTime==0){
            return "已过期";
        }else if (lifeTime>0&&lifeTime<60){
            return lifeTime+"秒";
        }else if (lifeTime>=60&&lifeTime<3600){
            int minute=lifeTime/60;
            int seconds=lifeTime%60;
            if (seconds==0){
                return minute+"分钟";
            }else {
                return minute+"分"+seconds+"秒";
            }
        }else if (lifeTime>=3600&&lifeTime<3600*24){
            // 3725 gives 1小时2分; leftover seconds are dropped.
            int hours=lifeTime/3600;
            int minutes=lifeTime/60%60;
            if (minutes==0){
                return hours+"小时";
            }else {
                return hours+"小时"+minutes+"分";
            }

        }else if (lifeTime>=3600*24&&lifeTime<3600*720){
            // For example 90000 seconds gives 25 hours, so 1 day plus 1 hour: "1天1小时".
            int hours=lifeTime/60/60;
            int days=hours/24;
            int restHours=hours%24;
            if (restHours==0){
                return days+"天";
            }else {
                return days+"天"+restHours+"小时";
            }
        }else if (lifeTime>=3600*720&&lifeTime<3600*720*12){
            // For example 40 days (3456000 seconds) gives months 1 and restDays 10: "1个月10天".
            int days=lifeTime/3600/24;
            int months=days/30;
            int restDays=lifeTime/3600/24%30;
            if (restDays==0){
                return months+"个月";
            }else {
                return months+"个月"+restDays+"天";
            }
        }else {
            return "一年之";
        }
    }
    /**
     * Uses the same ranges as getShowTime, except zero returns "0".
     */
    public static String getShowTimeBefore(int lifeTime){
        if (lifeTime==0){
            return "0";
        }else if (lifeTime>0&&lifeTime<60){
            return lifeTime+"秒";
        }else if (lifeTime>=60&&lifeTime<3600){
            int minute=lifeTime/60;
            int seconds=lifeTime%60;
            if (seconds==0){
                return minute+"分钟";
            }else {
                return minute+"分"+seconds+"秒";
            }
        }else if (lifeTime>=3600&&lifeTime<3600*24){
            int hours=lifeTime/3600;
            int minutes=lifeTime/60%60;
            if (minutes==0){
                return hours+"小时";
            }else {
                return hours+"小时"+minutes+"分";
            }

        }else if (lifeTime>=3600*24&&lifeTime<3600*720){
            int hours=lifeTime/60/60;
            int days=hours/24;
            int restHours=hours%24;
            if (restHours==0){
                return days+"天";
            }else {
                return days+"天"+restHours+"小时";
            }
        }else if (lifeTime>=3600*720&&lifeTime<3600*720*12){
            int days=lifeTime/60/60/24;
            int months=days/30;
            int restDays=days%30;
            if (restDays==0){
                return months+"个月";
            }else {
                return months+"个月"+restDays+"天";
            }
        }else {
            return "一年之";
        }
    }

    /**
     * Splits the list into groups of three and empties the caller's list as it goes; for example 7
     * items give [3,3,1]. An empty list gives an empty result, and at most 10000 groups are built.
     */
    public static List<List<String>> doList(List<String> list){

        Boolean done = false;
        List<List<String>> lists = new ArrayList<>();
        for(int i = 0 ; i < 10000 ; i ++){
            List<String> list1 = new ArrayList<>();
            if(list.size()!=0){
                for(int k = 0 ; k < 3 ; k ++){
                    if(list.size()>0){
                        list1.add(list.get(0));
                        list.remove(0);
                    }else{
                        // A short last group sets done; it is still added below before the loop
                        // stops.
                        done = true;
                        break;
                    }
                }
                lists.add(list1);
            }else{
                break;
            }
            if(done){
                break;
            }
        }
        return lists;
    }

    /**
     * Formats seconds as mm:ss under an hour and hh:mm:ss above; for example 125 gives "02:05" and
     * 3725 gives "01:02:05". Zero or negative input returns "0".
     */
    public static String doSecond(long mss) {
        if (mss <= 0) {
            return "0";
        }
        String DateTimes = null;
        long minute  = mss / 60;
        if(minute<60){
            long  second = mss%60;
            DateTimes = unitFormat(minute) + ":" + unitFormat(second);
        }
        else{
            long hour = (mss / 60) / 60;
            // Above 99 hours the text is capped at "99:59:59" so the hour field stays two digits.
            if(hour>99){
                return "99:59:59";
            }
            else{
                minute = minute%60;
                long second = mss - hour*3600 - minute*60;
                DateTimes = unitFormat(hour)+":"+unitFormat(minute)+":"+unitFormat(second);
            }

        }
        return DateTimes;
    }


    /**
     * Pads values 0 to 9 with a leading zero; larger or negative values are printed unchanged.
     */
    private static String unitFormat(long i) {
        String retStr = null;
        if (i >= 0 && i < 10) {
            retStr = "0" + Long.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

    public static void setEditTextHintSize(EditText et, String content, int size) {
        SpannableString ss = new SpannableString(content);
        // The true flag makes size a dp value, so the hint scales with screen density. The span
        // covers the whole hint, so only the hint text size changes.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(size, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        et.setHint(new SpannedString(ss));
    }

}
