/*
 * Unit tests that pin down, through known-good and known-bad inputs, the check-digit rules for CPF
 * and CNPJ numbers, the sign-up field checks, InputSanitizer.sanitize and secondsAfterMillis.
 */
package com.quaderio.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ValidatorTest {

    @Test
    fun documentNumbersAreCheckedByTheirCheckDigits() {
        assertTrue(Validator.isValidCpf("529.982.247-25"))
        assertTrue(Validator.isValidCpf("52998224725"))
        assertFalse(Validator.isValidCpf("529.982.247-26"))
        // Both check digits of this number work out to 1, so this case shows that a CPF whose
        // digits are all equal is refused anyway.
        assertFalse(Validator.isValidCpf("111.111.111-11"))
        assertTrue(Validator.isCnpj("11.222.333/0001-81"))
        assertFalse(Validator.isCnpj("11.222.333/0001-82"))
        assertFalse(Validator.isCnpj("52998224725"))
    }

    @Test
    fun pixKeyAndSignUpFieldRules() {
        assertTrue(Validator.isPhone("+55 (19) 99876-5432"))
        assertFalse(Validator.isValidPhone("99876-5432"))
        assertTrue(Validator.isEmail("driver@example.com"))
        assertTrue(Validator.isEmailInvalid("driver@example"))
        assertTrue(Validator.isEmailInvalid("driver example.com"))
        assertTrue(Validator.passwordsMatch("segredo1", "segredo1"))
        // The two are equal but only three characters long, the one difference from the accepted
        // pair above, so the pair is expected to fail on length.
        assertFalse(Validator.passwordsMatch("seg", "seg"))
        assertFalse(Validator.passwordsMatch("segredo1", "segredo2"))
        assertTrue(Validator.isLicensePlateValid("ABC1D23"))
        assertTrue(Validator.isLicensePlateValid("ABC-1234"))
        assertFalse(Validator.isLicensePlateValid("AB-12"))
        assertEquals("123456789X", InputSanitizer.sanitize("12.345.678-9X"))
    }

    @Test
    fun secondsAfterMillisCountsFromTheGivenTime() {
        assertTrue(secondsAfterMillis(900, 0))
        // Expected false because fewer than 900 seconds pass from the current time while the call
        // runs.
        assertFalse(secondsAfterMillis(900, System.currentTimeMillis()))
    }
}
