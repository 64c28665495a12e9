/*
 * Defines document type codes and maps each code to its lowercase key name through getKeyDocument.
 */
package com.quaderio.utils

object DocumentsUtils {
    const val CODE_CNH = "CNH"
    const val CODE_ALV = "ALVARA"
    const val CODE_RESIDENCE = "RESIDENCIA"
    const val CODE_CRIMINAL = "ANTECEDENTES"
    const val CODE_DOCUMENT = "DOCUMENTO"
    const val CODE_SELF = "FOTO"

    fun getKeyDocument(tag: String): String {
        return when (tag) {
            CODE_CNH -> "cnh"
            CODE_ALV -> "alvara"
            CODE_RESIDENCE -> "comprovante_residencia"
            CODE_CRIMINAL -> "antecedentes_criminais"
            CODE_DOCUMENT -> "documento_moto"
            CODE_SELF -> "foto"

            else -> "doc"
        }
    }
}
