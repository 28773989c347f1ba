-- Admin console (004_admin): admin packages, admin rights and users, the tab rows its settings
-- jobs read. Admin package statuses are a licence: none here decodes as enabled.
INSERT INTO package (package_id, app_name, package_name, status, url) VALUES (601, 'admin', 'Ticketing', 'VGlja2V0aW5nOkZBTFNF', 'ticketing');
INSERT INTO package (package_id, app_name, package_name, status, url) VALUES (602, 'admin', 'FINANCIAL', 'RklOQU5DSUFMOkZBTFNF', 'financial');

INSERT INTO admin_rights (id, name) VALUES (601, 'Admin users');
INSERT INTO admin_rights (id, name) VALUES (602, 'Desktop settings');
INSERT INTO admin_rights (id, name) VALUES (603, 'Broadcast');
-- passwords are stored Base64 encoded: 'admin'
INSERT INTO admin_users (user_id, password) VALUES ('admin', 'YWRtaW4=');
INSERT INTO admin_users (user_id, password) VALUES ('pwd600', 'YWRtaW4=');
INSERT INTO admin_user_rights (user_id, right_id) VALUES ('admin', 601);
INSERT INTO admin_user_rights (user_id, right_id) VALUES ('admin', 602);
INSERT INTO admin_user_rights (user_id, right_id) VALUES ('admin', 603);

