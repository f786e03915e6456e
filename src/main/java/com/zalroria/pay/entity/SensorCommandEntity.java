package com.zalroria.pay.entity;

/**
 * An element of sensor_command: {type, command}.
 */
public class SensorCommandEntity extends CommandTypeEntity {
}
