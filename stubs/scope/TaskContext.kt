// Stand-in for the partner context type of the ads measurement (OM) SDK, not served here.
package scope

interface TaskContext
