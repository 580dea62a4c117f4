/*
 * A report record from myReports that can pass between screens as a Parcelable. writeToParcel and
 * the Parcel constructor move its eight fields in one fixed order, and CREATOR lets Android
 * rebuild it on the other side.
 */
package com.velriria.nbqxz.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A report on a task: the task it concerns, the reason picked (re_title) and the reporter's text
 * (port_supply). report_time is seconds.
 */
public class ReportBean implements Parcelable {
    private int report_id;
    private int task_id;
    private String cate_pic;
    private String task_title;
    private String task_money;
    private String re_title;
    private String port_supply;
    /**
     * This is in seconds, so multiply by 1000 before handing it to Java date types, which expect
     * milliseconds.
     */
    private long report_time;

    public int getReport_id() {
        return report_id;
    }

    public int getTask_id() {
        return task_id;
    }

    public String getCate_pic() {
        return cate_pic;
    }

    public String getTask_title() {
        return task_title;
    }

    public String getTask_money() {
        return task_money;
    }

    public String getRe_title() {
        return re_title;
    }

    public String getPort_supply() {
        return port_supply;
    }

    public long getReport_time() {
        return report_time;
    }

    @Override
    public int describeContents() {
        // None of the fields holds a file descriptor, so no special contents are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly. A new field must be added at
        // the same place in both, or every later value is read into the wrong field.
        dest.writeInt(report_id);
        dest.writeInt(task_id);
        dest.writeString(cate_pic);
        dest.writeString(task_title);
        dest.writeString(task_money);
        dest.writeString(re_title);
        dest.writeString(port_supply);
        dest.writeLong(report_time);
    }

    /**
     * Reads in the same order as writeToParcel. Reading a string where an int was written shifts
     * all later reads and corrupts the object.
     */
    protected ReportBean(Parcel in) {
        report_id = in.readInt();
        task_id = in.readInt();
        cate_pic = in.readString();
        task_title = in.readString();
        task_money = in.readString();
        re_title = in.readString();
        port_supply = in.readString();
        report_time = in.readLong();
    }

    /**
     * Android finds this static field by name when unparcelling, so it must stay public, static
     * and called CREATOR.
     */
    public static final Creator<ReportBean> CREATOR = new Creator<ReportBean>() {
        @Override
        public ReportBean createFromParcel(Parcel in) {
            return new ReportBean(in);
        }

        @Override
        public ReportBean[] newArray(int size) {
            return new ReportBean[size];
        }
    };
}
