/*
 * Gson-mapped region record holding an id, a province code and a region name, with chained
 * setters. Its toString returns only the region name, so a widget that renders items through
 * toString shows just that name.
 */
package com.melnorex.shootyourdream.com.api.response.region;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class City {
    @Expose
    private String id;

    @SerializedName("kode_provinsi")
    @Expose
    private String kodeProvinsi;

    @SerializedName("nama_region")
    @Expose
    private String namaRegion;

    public String getId() {
        return id;
    }

    public City setId(String id) {
        this.id = id;
        return this;
    }

    public String getKodeProvinsi() {
        return kodeProvinsi;
    }

    public City setKodeProvinsi(String kodeProvinsi) {
        this.kodeProvinsi = kodeProvinsi;
        return this;
    }

    public String getNamaRegion() {
        return namaRegion;
    }

    public City setNamaRegion(String namaRegion) {
        this.namaRegion = namaRegion;
        return this;
    }

    /**
     * Returns null when nama_region was absent from the decoded JSON, since the field is never
     * given a default.
     */
    @Override
    public String toString() {
        return namaRegion;
    }
}
