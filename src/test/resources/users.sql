DELETE FROM user_op_role_grant;
DELETE FROM user_role;
DELETE FROM user_operator;
DELETE FROM user_employee;
DELETE FROM user_organize;
DELETE FROM user_privilege_group;
INSERT INTO user_organize VALUES (1, 'ORG1', 'Rescue Team', '1'), (2, 'ORG2', 'Closed Office', '0');
INSERT INTO user_employee VALUES (11, 'Li Lei', 'E11', 'ORG1', '1001', 'rescuer', '1990-05-01', '1'),
    (12, 'Han Meimei', 'E12', 'ORG1', '1002', 'doctor', '1985-01-01', '1'),
    (13, 'Li Ming', 'E13', 'ORG1', '1003', 'rescuer', '2000-01-01', '1'),
    (14, 'Wang Wu', 'E14', 'ORG2', '1004', 'rescuer', '1970-01-01', '1');
INSERT INTO user_role VALUES (1, 'APPROVER', 'Approver'), (2, 'AUDITOR', 'Auditor');
INSERT INTO user_operator VALUES (21, 11, 'E11', 'Li Lei', 'ORG1', 'N'), (22, 14, 'E14', 'Wang Wu', 'ORG2', 'N');
INSERT INTO user_op_role_grant VALUES (21, 1), (21, 2), (22, 1);
