package com.dorsavio.paypon.utils;

import com.zalroria.pay.utils.RSAUtil;

/**
 * The app's name for the SDK's RSA helper: encryptByPublicKey is RSA with PKCS#1 v1.5 padding, block by block.
 */
public class RSAUtils extends RSAUtil {
}
