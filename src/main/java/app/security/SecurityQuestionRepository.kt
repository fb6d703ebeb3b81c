/*
 * Wraps a SecurityQuestionDao supplied at construction and exposes it read-only as dao.
 */
package app.security

class SecurityQuestionRepository(
    val dao: SecurityQuestionDao
)
