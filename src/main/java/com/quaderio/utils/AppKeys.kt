package com.quaderio.utils

/**
 * Names shared with the server: FCM topic suffixes (appended to the package name) and the keys
 * of the ConfiguracoesApp row and of its APP_SETTINGS object.
 */
object AppKeys {
    // Topic suffixes. CITY must start with "_" and hold no other "_": checkCityCoverage tells city
    // topics by the second "_"-separated part of the topic name.
    const val CITY = "_cidade"
    const val ACTIVE_DRIVERS = "_ativos"
    const val DISABLED_DRIVERS = "_inativos"
    const val RATING_1_TO_3 = "_avaliacao_1_3"
    const val RATING_3_TO_4 = "_avaliacao_3_4"
    const val RATING_4_TO_5 = "_avaliacao_4_5"

    // ConfiguracoesApp fields
    const val CONTACT_PHONE = "telefone_contato"
    const val DRIVER_DOCUMENTS = "documentos_condutor"
    const val DRIVER_REGISTRATION_MESSAGE = "mensagem_registro_condutor"
    const val API_MATRIX_DRIVER = "api_matrix_condutor"
    const val APP_SETTINGS = "configuracoes"
    const val ACCEPT_RIDE_TIMEOUT = "tempo_aceite"
    const val UPDATE_IDLE_INTERVAL = "intervalo_ocioso"
    const val UPDATE_DEFAULT_INTERVAL = "intervalo_padrao"
    const val UPDATE_REALTIME_INTERVAL = "intervalo_tempo_real"

    // Flags read from the ConfiguracoesApp row and/or its APP_SETTINGS object
    const val OPTION_EDIT_PRICE = "opcao_editar_preco"
    const val SHOW_PRICE_BEFORE = "exibir_preco_antes"
    const val SHOW_DESTINATION_BEFORE = "exibir_destino_antes"
    const val HIDE_PAYMENT_METHOD = "esconder_metodo_pagamento"
    const val HIDE_CANCEL_DRIVER = "esconder_cancelar_corrida"
    const val HIDE_CHAT = "esconder_chat"
    const val RANDOM_BANNER_DRIVER = "banner_randomico"
    const val HIDE_APP_REGISTRATION = "esconder_cadastro_app"
    const val HIDE_FARES = "esconder_tarifas"
    const val HIDE_PASSENGER_NUMBER = "esconder_numero_passageiro"
    const val TAXIMETER_AVAILABLE = "taximetro_disponivel"
    const val DOCUMENTS = "documentos"
    const val SHOW_CANCEL_NEW_RIDE = "exibir_cancelar_nova_corrida"
    const val LOCK_VEHICLE_DATA_EDIT = "bloquear_edicao_dados_veiculo"
}
