/*
 * Parses a building's sales-table JSON into one DataBean holding lists of floors, buildings,
 * houses and units. getLpTableList reads the "data" object. "houses" is required, while "floors",
 * "buildings" and "units" are optional arrays that leave their list null when absent. Each entry
 * is copied into a nested bean whose private fields the outer class sets directly, which Java
 * allows within one top-level class. The result is a raw List holding exactly one DataBean, so
 * callers read element 0 and cast it.
 */
package com.caltaria.xfw.model;

import android.content.Context;

import com.caltaria.xfw.base.BaseObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LpTable extends BaseObject {

    /**
     * Returns a raw, untyped List whose single element is the DataBean built here. Callers must
     * cast it, for example ((LpTable.DataBean) list.get(0)).getHouses(). Any JSONException from a
     * required key aborts the whole call, and no partial result is returned.
     */
    public static List getLpTableList(Context ctx, JSONObject jLpTabel) throws JSONException {
        // getJSONObject throws if "data" is missing or is not an object.
        JSONObject jo = jLpTabel.getJSONObject("data");
        // optJSONArray returns null when the key is absent or not an array. Here that null means
        // "leave the list null", not "empty list".
        JSONArray jfloors = jo.optJSONArray("floors");
        JSONArray jbuildings = jo.optJSONArray("buildings");
        // "houses" is read with getJSONArray, so its absence throws, unlike the three optional
        // arrays around it.
        JSONArray jhouses = jo.getJSONArray("houses");
         JSONArray junits = jo.optJSONArray("units");

        // Each call builds its own lists; a key that is absent leaves its list null.
        List<DataBean.UnitsBean> units = null;
        List<DataBean.BuildingsBean> buildings = null;
        List<DataBean.FloorsBean> floors = null;
        DataBean dl = new DataBean();
        if(jfloors != null) {
            floors = new ArrayList<DataBean.FloorsBean>();
            for (int i = 0; i < jfloors.length(); i++) {
                JSONObject jot = jfloors.getJSONObject(i);
                DataBean.FloorsBean floorsBean = new DataBean.FloorsBean();
                // Inside an entry every key is required. A floor without "floor_name" or "IFLOOR"
                // throws, even though the floors array itself is optional.
                floorsBean.floor_name = jot.getString("floor_name");
                floorsBean.IFLOOR = jot.getInt("IFLOOR");
                floors.add(floorsBean);
            }
        }

        if(jbuildings != null) {
            buildings = new ArrayList<DataBean.BuildingsBean>();
            for (int i = 0; i < jbuildings.length(); i++) {
                JSONObject jot = jbuildings.getJSONObject(i);
                DataBean.BuildingsBean buildingsBean = new DataBean.BuildingsBean();
                // building_id and building_no are both read as strings with getString.
                buildingsBean.building_id = jot.getString("building_id");
                buildingsBean.building_no = jot.getString("building_no");
                buildings.add(buildingsBean);
            }
        }

        // houses is always a non-null list, possibly empty, unlike floors, buildings and units.
        List<DataBean.HousesBean> houses = new ArrayList<DataBean.HousesBean>();
        for (int i = 0; i < jhouses.length(); i++) {
            JSONObject joh  = jhouses.getJSONObject(i);
            DataBean.HousesBean houseBean = new DataBean.HousesBean();
            // All twelve house keys are required. The first eight are read as strings and the last
            // four as ints, matching the HousesBean field types.
            houseBean.floor_name = joh.getString("floor_name");
            houseBean.unit = joh.getString("unit");
            houseBean.use_type = joh.getString("use_type");
            houseBean.room_no = joh.getString("room_no");
            houseBean.building_area = joh.getString("building_area");
            houseBean.house_type = joh.getString("house_type");
            houseBean.building_no = joh.getString("building_no");
            houseBean.is_sign = joh.getString("is_sign");
            // is_limit, saleable, is_mortgage_under_construction and is_filing are ints, while
            // is_sign is a string. Code reading these flags must compare them differently.
            houseBean.is_limit = joh.getInt("is_limit");
            houseBean.saleable = joh.getInt("saleable");
            houseBean.is_mortgage_under_construction = joh.getInt("is_mortgage_under_construction");
            houseBean.is_filing = joh.getInt("is_filing");
            houses.add(houseBean);
        }

        if(junits != null) {
            units = new ArrayList<DataBean.UnitsBean>();
            for (int i = 0; i < junits.length(); i++) {
                JSONObject jot = junits.getJSONObject(i);
                DataBean.UnitsBean unitsBean = new DataBean.UnitsBean();
                // IUNIT is read as an int and unit as a string. A unit entry missing either key
                // throws.
                unitsBean.IUNIT = jot.getInt("IUNIT");
                unitsBean.unit = jot.getString("unit");
                units.add(unitsBean);
            }
        }

        // Null lists from absent optional arrays are stored as they are. Callers of getFloors,
        // getBuildings and getUnits must check for null.
        dl.floors = floors;
        dl.buildings = buildings;
        dl.houses = houses;
        dl.units = units;
        // The layout list always holds exactly one element. It does not hold one element per
        // building.
        List<DataBean> layout = new ArrayList<DataBean>();
         layout.add(dl);
         return layout;
    }



    /**
     * Holds the four lists parsed from one response. getHouses is non-null after getLpTableList;
     * the other three may be null.
     */
    public static class DataBean {

        private List<FloorsBean> floors;
        private List<BuildingsBean> buildings;
        private List<HousesBean> houses;
        private List<UnitsBean> units;

        public List<FloorsBean> getFloors() {
            return floors;
        }

        public void setFloors(List<FloorsBean> floors) {
            this.floors = floors;
        }

        public List<BuildingsBean> getBuildings() {
            return buildings;
        }

        public void setBuildings(List<BuildingsBean> buildings) {
            this.buildings = buildings;
        }

        public List<HousesBean> getHouses() {
            return houses;
        }

        public void setHouses(List<HousesBean> houses) {
            this.houses = houses;
        }

        public List<UnitsBean> getUnits() {
            return units;
        }

        public void setUnits(List<UnitsBean> units) {
            this.units = units;
        }

        /**
         * One unit entry: IUNIT is its integer value and unit is its text label, both taken
         * straight from the JSON.
         */
        public static class UnitsBean {
           private  int IUNIT;
            private String unit;

            public int getIUNIT() {
                return IUNIT;
            }

            public void setIUNIT(int IUNIT) {
                this.IUNIT = IUNIT;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }


        /**
         * One floor entry: floor_name is the display text and IFLOOR is the integer floor value
         * read from the JSON.
         */
        public static class FloorsBean {

            private String floor_name;
            private int IFLOOR;

            public String getFloor_name() {
                return floor_name;
            }

            public void setFloor_name(String floor_name) {
                this.floor_name = floor_name;
            }

            public int getIFLOOR() {
                return IFLOOR;
            }

            public void setIFLOOR(int IFLOOR) {
                this.IFLOOR = IFLOOR;
            }
        }

        public static class BuildingsBean {

            private String building_id;
            private String building_no;

            public String getBuilding_id() {
                return building_id;
            }

            public void setBuilding_id(String building_id) {
                this.building_id = building_id;
            }

            public String getBuilding_no() {
                return building_no;
            }

            public void setBuilding_no(String building_no) {
                this.building_no = building_no;
            }
        }

        /**
         * One house entry from the "houses" array. It carries building_no, unit and floor_name as
         * strings, which a caller can match against the BuildingsBean, UnitsBean and FloorsBean
         * entries.
         */
        public static class HousesBean {
            private String floor_name;
            private String unit;
            private String use_type;
            private String room_no;
            private String building_area;
            private String house_type;
            private String building_no;
            private String is_sign;
            private int is_limit;
            private int saleable;
            private int is_mortgage_under_construction;
            private int is_filing;

            public String getFloor_name() {
                return floor_name;
            }

            public void setFloor_name(String floor_name) {
                this.floor_name = floor_name;
            }

            public int getIs_limit() {
                return is_limit;
            }

            public void setIs_limit(int is_limit) {
                this.is_limit = is_limit;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getUse_type() {
                return use_type;
            }

            public void setUse_type(String use_type) {
                this.use_type = use_type;
            }

            public String getRoom_no() {
                return room_no;
            }

            public void setRoom_no(String room_no) {
                this.room_no = room_no;
            }

            public String getBuilding_area() {
                return building_area;
            }

            public void setBuilding_area(String building_area) {
                this.building_area = building_area;
            }

            public int getSaleable() {
                return saleable;
            }

            public void setSaleable(int saleable) {
                this.saleable = saleable;
            }

            public String getBuilding_no() {
                return building_no;
            }

            public void setBuilding_no(String building_no) {
                this.building_no = building_no;
            }

            public String getHouse_type() {
                return house_type;
            }

            public void setHouse_type(String house_type) {
                this.house_type = house_type;
            }


            public int getIs_mortgage_under_construction() {
                return is_mortgage_under_construction;
            }

            public void setIs_mortgage_under_construction(int is_mortgage_under_construction) {
                this.is_mortgage_under_construction = is_mortgage_under_construction;
            }

            public String getIs_sign() {
                return is_sign;
            }

            public void setIs_sign(String is_sign) {
                this.is_sign = is_sign;
            }

            public int getIs_filing() {
                return is_filing;
            }

            public void setIs_filing(int is_filing) {
                this.is_filing = is_filing;
            }
        }
    }
}
