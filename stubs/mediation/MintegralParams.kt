// Stand-in for the start-up parameters of the Mintegral mediation adapter (not served here).
package mediation

class MintegralParams
