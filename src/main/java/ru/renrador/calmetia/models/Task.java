package ru.renrador.calmetia.models;

import app.entities.TaskReportEntity;
import app.entities.ReportHolder;

import java.util.List;

/**
 * Status uses TaskStatus, while log entries use LogState with the same wire names.
 */
public interface Task {
    String       getId();
    String       getCenterId();
    TaskStatus   getStatus();
    String       getObjectName();
    int          getObjectNumber();
    TaskPriority getPriority();
    String       getDescription();
    String                  getCreatedDate();
    String                  getRepairDate();
    String                  getFinishedDate();
    TaskInitiator           getInitiator();
    TaskReason              getReason();
    TaskReportEntity        getReport();
    TaskDevice              getDevice();
    TaskVideo               getVideo();
    TaskContact             getContact();
    TaskLocation            getLocation();
    String                  getAddress();
    List<TaskPhoto>         getPhotos();
    /**
     * Boxed Boolean that may be null, so compare with Boolean.TRUE instead of unboxing.
     */
    Boolean isNormViolated();
    String                  getNormDate();
    ReportHolder            getSecurityCenterFeatures();
}
