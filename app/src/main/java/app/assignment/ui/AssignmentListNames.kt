package app.assignment.ui

// The list presenter names its pull-to-refresh and empty-state actions by role.
typealias AssignmentsRefreshListener = SwipeRefreshListener
typealias EmptyStateClickListener = ShowDesktopToastAction
