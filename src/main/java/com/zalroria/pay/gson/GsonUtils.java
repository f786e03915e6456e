package com.zalroria.pay.gson;

/**
 * The SDK's name for the app's GsonUtils (the same fromJson, fronJsonToMap and toJson).
 */
public class GsonUtils extends com.dorsavio.paypon.utils.GsonUtils {
}
