/*
 * Wraps one CheckInBean, which holds date and reward fields plus a list of RewardsBean. Values are
 * stored as given, and there is no arithmetic or date handling here.
 */
package com.garvovex.tonggaobao.mvp.model.entity;

import java.util.List;

public class SignInModel extends BaseJson {

    private CheckInBean checkIn;

    public CheckInBean getCheckIn() {
        return checkIn;
    }

    public void setCheckIn(CheckInBean checkIn) {
        this.checkIn = checkIn;
    }

    public static class CheckInBean {

        private String date;
        /**
         * The only int among the date fields; it defaults to 0 when never set, while the
         * neighbouring String fields default to null.
         */
        private int date_num;
        /**
         * Kept as a String even though rewards carry int counts, so summing it with
         * RewardsBean.num needs parsing first.
         */
        private String total_reward;
        private String today_drawn;
        private String today;
        /**
         * Stays null if never set; an empty list and a null list read differently through
         * getRewards.
         */
        private List<RewardsBean> rewards;
        private String msg;

        public String getDate() {
            return date;
        }

        public int getDate_num() {
            return date_num;
        }

        public String getTotal_reward() {
            return total_reward;
        }

        public String getToday_drawn() {
            return today_drawn;
        }

        public String getToday() {
            return today;
        }

        public List<RewardsBean> getRewards() {
            return rewards;
        }

        public String getMsg() {
            return msg;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDate_num(int date_num) {
            this.date_num = date_num;
        }

        public void setTotal_reward(String total_reward) {
            this.total_reward = total_reward;
        }

        public void setToday_drawn(String today_drawn) {
            this.today_drawn = today_drawn;
        }

        public void setToday(String today) {
            this.today = today;
        }

        public void setRewards(List<RewardsBean> rewards) {
            this.rewards = rewards;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        /**
         * Two int fields and one String: id and num default to 0, and pic defaults to null.
         */
        public static class RewardsBean {

            private int id;
            private String pic;
            private int num;

            public int getId() {
                return id;
            }

            public String getPic() {
                return pic;
            }

            public int getNum() {
                return num;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }
}
