package ru.renrador.calmetia.models;

import app.entities.CameraPartEntity;
import app.entities.CameraZoneEntity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable, so zones, parts, image and streams must serialize too; Image and Streams already
 * extend Serializable.
 */
public interface Camera extends Serializable {
    String                     getCloud_id();
    String                     getName();
    boolean                    getOnline();
    boolean                    getLive_only();
    boolean                    getCan_edit_camera();
    boolean                    getCan_watch_video();
    /**
     * ArrayList is Serializable, which the List interface does not guarantee.
     */
    ArrayList<CameraZoneEntity> getZones();
    ArrayList<CameraPartEntity> getParts();
    Image                      getImage();
    Streams                    getStreams();
}
