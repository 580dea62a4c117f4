/*
 * The task record used by the task lists, the detail screen and publishing. It is Parcelable so it
 * can pass between screens, and two helpers build row texts from the quota counts. writeToParcel
 * and the Parcel constructor must keep the same field order, and the three list fields travel as
 * string lists.
 */
package com.velriria.nbqxz.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A published task. task_state: 0 waiting for the platform's review, 1 running, 2 not passed
 * (check_title / check_content / check_time say why and when). or_id is the current user's order
 * on it, empty when the user has not taken it; is_follow 1 when the user follows it. Times are
 * seconds.
 */
public class TaskBean implements Parcelable {
    private int task_id;
    /**
     * A string, so test it for null or empty to decide whether the user has taken the task; a
     * numeric compare does not apply.
     */
    private String or_id;
    private int user_id;
    private int cate_id;
    private String cate_name;
    private String cate_pic;
    private String task_title;
    /**
     * A string, so parse the amount before doing any arithmetic with it.
     */
    private String task_money;
    /**
     * task_num is the total number of places, and task_surplus is the number still open.
     */
    private int task_num;
    /**
     * task_num minus this gives the number of people who have joined, as getBottomString shows.
     */
    private int task_surplus;
    private String task_content;
    /**
     * Each of these lists may be null when the answer omits it; the parcel code keeps the null.
     */
    private List<String> task_images;
    private List<String> step_images;
    private List<String> step_texts;
    /**
     * Codes 0, 1 and 2 are listed in the class note. The check fields matter only when this is 2.
     */
    private int task_state;
    private long task_time;
    private int is_follow;
    private String check_title;
    private String check_content;
    private long check_time;

    public int getTask_id() {
        return task_id;
    }

    public String getOr_id() {
        return or_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getCate_id() {
        return cate_id;
    }

    public String getCate_name() {
        return cate_name;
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

    public int getTask_num() {
        return task_num;
    }

    public int getTask_surplus() {
        return task_surplus;
    }

    public String getTask_content() {
        return task_content;
    }

    public List<String> getTask_images() {
        return task_images;
    }

    public List<String> getStep_images() {
        return step_images;
    }

    public List<String> getStep_texts() {
        return step_texts;
    }

    public int getTask_state() {
        return task_state;
    }

    public long getTask_time() {
        return task_time;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public String getCheck_title() {
        return check_title;
    }

    public String getCheck_content() {
        return check_content;
    }

    public long getCheck_time() {
        return check_time;
    }

    /**
     * Second line of a task row.
     */
    public String getCenterString() {
        // Example: with task_surplus 3 this gives "剩余名额：3".
        return "剩余名额：" + task_surplus;
    }

    /**
     * Third line of a task row.
     */
    public String getBottomString() {
        // Example: task_num 10 and task_surplus 3 give "已参与：7人". A surplus larger than the total
        // would show a negative count.
        return "已参与：" + (task_num - task_surplus) + "人";
    }

    @Override
    public int describeContents() {
        // None of the fields holds a file descriptor, so no special contents are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every value written here must be read at the same position in the Parcel constructor;
        // adding a field means adding it in both.
        dest.writeInt(task_id);
        dest.writeString(or_id);
        dest.writeInt(user_id);
        dest.writeInt(cate_id);
        dest.writeString(cate_name);
        dest.writeString(cate_pic);
        dest.writeString(task_title);
        dest.writeString(task_money);
        dest.writeInt(task_num);
        dest.writeInt(task_surplus);
        dest.writeString(task_content);
        // writeStringList writes a marker for a null list, and createStringArrayList reads that
        // back as null, so null lists survive the trip.
        dest.writeStringList(task_images);
        dest.writeStringList(step_images);
        dest.writeStringList(step_texts);
        dest.writeInt(task_state);
        dest.writeLong(task_time);
        dest.writeInt(is_follow);
        dest.writeString(check_title);
        dest.writeString(check_content);
        dest.writeLong(check_time);
    }

    /**
     * Reads in exactly the write order. Swapping two reads of different types misreads all later
     * fields.
     */
    protected TaskBean(Parcel in) {
        task_id = in.readInt();
        or_id = in.readString();
        user_id = in.readInt();
        cate_id = in.readInt();
        cate_name = in.readString();
        cate_pic = in.readString();
        task_title = in.readString();
        task_money = in.readString();
        task_num = in.readInt();
        task_surplus = in.readInt();
        task_content = in.readString();
        // Always builds a fresh ArrayList, so the rebuilt task never shares its lists with the
        // sender's object.
        task_images = in.createStringArrayList();
        step_images = in.createStringArrayList();
        step_texts = in.createStringArrayList();
        task_state = in.readInt();
        task_time = in.readLong();
        is_follow = in.readInt();
        check_title = in.readString();
        check_content = in.readString();
        check_time = in.readLong();
    }

    /**
     * Android finds this static field by name when unparcelling, so it must stay public, static
     * and called CREATOR.
     */
    public static final Creator<TaskBean> CREATOR = new Creator<TaskBean>() {
        @Override
        public TaskBean createFromParcel(Parcel in) {
            return new TaskBean(in);
        }

        @Override
        public TaskBean[] newArray(int size) {
            return new TaskBean[size];
        }
    };
}
